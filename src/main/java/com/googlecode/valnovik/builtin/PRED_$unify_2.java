/*
 * Unifies the two arguments and records bindings on the engine trail so backtracking undoes them;
 * a failed unification returns engine.fail(), a successful one goes on to the continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * X = Y.
 */
public final class PRED_$unify_2 extends Predicate.P2 {
    public PRED_$unify_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!arg1.unify(arg2, engine.trail))
            return engine.fail();
        return cont;
    }
}
