/*
 * Type check that succeeds only when the dereferenced argument is a float term; integers, atoms
 * and unbound variables fail, and nothing is bound.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * A float.
 */
public final class PRED_float_1 extends Predicate.P1 {
    public PRED_float_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!arg1.dereference().isDouble())
            return engine.fail();
        return cont;
    }
}
