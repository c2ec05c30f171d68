/*
 * Evaluates both operands, adds them and unifies the sum with the third argument; the goal fails
 * when that argument holds a different value.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Z is X + Y.
 */
public final class PRED_$plus_3 extends Predicate.P3 {
    public PRED_$plus_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        try {
            // Both operands are evaluated before add, e.g. 2+1 and 4 give 7, which is then unified
            // with the result.
            if (!arg3.unify(Arithmetic.evaluate(arg1).add(Arithmetic.evaluate(arg2)), engine.trail))
                return engine.fail();
        } catch (BuiltinException e) {
            // Records this goal on the exception before rethrowing it.
            e.goal = this;
            throw e;
        }
        return cont;
    }
}
