/*
 * Succeeds when the table that PRED_$new_internal_database_1.table finds for the first argument
 * has the dereferenced second argument as a key; lookup uses the map's own key equality, and the
 * stored value is never examined.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

public final class PRED_hash_contains_key_2 extends Predicate.P2 {
    public PRED_hash_contains_key_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!PRED_$new_internal_database_1.table(arg1).containsKey(arg2.dereference()))
            return engine.fail();
        return cont;
    }
}
