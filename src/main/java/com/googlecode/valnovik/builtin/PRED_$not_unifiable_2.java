package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * X \= Y.
 */
public final class PRED_$not_unifiable_2 extends Predicate.P2 {
    public PRED_$not_unifiable_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // A choice point taken only so that failing back to it undoes the bindings.
        engine.jtry0(null, null);
        boolean unifiable = arg1.unify(arg2, engine.trail);
        // Failing back to the choice point undoes whatever bindings unify made, keeping only the
        // boolean.
        engine.fail();
        // Trust then removes that choice point so it does not outlive this call.
        engine.trust(null);
        if (unifiable)
            return engine.fail();
        return cont;
    }
}
