package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Stores a3 under the key a2 in the table a1. The value is kept as it is, not copied, so a
 * variable stored here is the same variable when it is read back.
 */
public final class PRED_hash_put_3 extends Predicate.P3 {
    public PRED_hash_put_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Both terms are dereferenced before storing, so a bound variable is kept as its value.
        PRED_$new_internal_database_1.table(arg1).put(arg2.dereference(), arg3.dereference());
        return cont;
    }
}
