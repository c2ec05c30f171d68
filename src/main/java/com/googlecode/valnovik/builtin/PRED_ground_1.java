/*
 * Succeeds when Term.isGround finds no unbound variable anywhere inside the first argument;
 * otherwise it fails without binding anything.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * A term without unbound variables.
 */
public final class PRED_ground_1 extends Predicate.P1 {
    public PRED_ground_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!arg1.isGround())
            return engine.fail();
        return cont;
    }
}
