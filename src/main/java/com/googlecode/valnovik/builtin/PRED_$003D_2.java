package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * X = Y, called as a goal; compiled code unifies through $unify/2.
 */
final class PRED_$003D_2 extends Predicate.P2 {
    public PRED_$003D_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_$unify_2(arg1, arg2, cont);
    }
}
