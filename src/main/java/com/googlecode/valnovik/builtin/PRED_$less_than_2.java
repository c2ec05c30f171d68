/*
 * Implements X < Y and holds compare, the shared helper that the =< and >= goals also call.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * X < Y.
 */
public final class PRED_$less_than_2 extends Predicate.P2 {
    public PRED_$less_than_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Zero or positive fails, so 2 < 2 fails and 1 < 2 continues.
        if (compare(this, arg1, arg2) >= 0)
            return engine.fail();
        return cont;
    }

    /** The order of the values of x and y; an error names the goal. */
    static int compare(Predicate goal, Term x, Term y) {
        try {
            // Both sides are evaluated, left first, and compared as numbers, and only the sign of
            // the result is used by callers.
            return Arithmetic.evaluate(x).arithCompareTo(Arithmetic.evaluate(y));
        } catch (BuiltinException e) {
            // The error is given the calling goal rather than this class, so it names whichever
            // comparison called compare, and is then rethrown.
            e.goal = goal;
            throw e;
        }
    }
}
