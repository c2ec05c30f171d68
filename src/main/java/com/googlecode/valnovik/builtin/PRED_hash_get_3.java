package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * The value stored under the key a2 in the table a1; fails where there is none.
 */
public final class PRED_hash_get_3 extends Predicate.P3 {
    public PRED_hash_get_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // A null result means the key has no entry, and the call fails. A stored value that does
        // not unify also fails.
        Term v = PRED_$new_internal_database_1.table(arg1).get(arg2.dereference());
        if (v == null || !arg3.unify(v, engine.trail))
            return engine.fail();
        return cont;
    }
}
