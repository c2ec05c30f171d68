/*
 * Does no arithmetic itself: it hands PRED_is_2.is the engine, itself, arg3 as the result term,
 * the operator name "min", and arg1 and arg2 as operands, returning whatever that yields.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Z is min(X, Y).
 */
public final class PRED_$min_3 extends Predicate.P3 {
    public PRED_$min_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return PRED_is_2.is(engine, this, arg3, "min", arg1, arg2);
    }
}
