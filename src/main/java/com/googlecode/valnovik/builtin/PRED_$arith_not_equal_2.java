/*
 * Succeeds when the two arithmetic expressions have different values. It uses the three-way result
 * of PRED_$less_than_2.compare, which also receives this goal, and fails only when that result is
 * 0.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * X =\= Y.
 */
public final class PRED_$arith_not_equal_2 extends Predicate.P2 {
    public PRED_$arith_not_equal_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (PRED_$less_than_2.compare(this, arg1, arg2) == 0)
            return engine.fail();
        return cont;
    }
}
