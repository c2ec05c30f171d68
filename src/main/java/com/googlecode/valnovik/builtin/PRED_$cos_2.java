/*
 * Computes Y is cos(X). PRED_is_2.is receives the second argument as the result, the name cos and
 * the first argument, and its operation is returned.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Y is cos(X).
 */
public final class PRED_$cos_2 extends Predicate.P2 {
    public PRED_$cos_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return PRED_is_2.is(engine, this, arg2, "cos", arg1);
    }
}
