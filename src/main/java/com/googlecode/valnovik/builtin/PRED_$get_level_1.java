package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Binds the argument to the choice point level that $cut/1 cuts back to.
 */
public final class PRED_$get_level_1 extends Predicate.P1 {
    public PRED_$get_level_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    /**
     * A new IntegerTerm of the current B0 is made on each call.
     */
    public Operation exec(Prolog engine) {
        // Fails when the argument is already bound to anything other than that level.
        if (!arg1.unify(new IntegerTerm(engine.B0), engine.trail))
            return engine.fail();
        return cont;
    }
}
