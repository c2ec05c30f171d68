/*
 * Succeeds when the dereferenced argument is anything but an unbound variable; atoms, numbers and
 * compound terms that contain unbound variables all succeed.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Not an unbound variable.
 */
public final class PRED_nonvar_1 extends Predicate.P1 {
    public PRED_nonvar_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (arg1.dereference().isVariable())
            return engine.fail();
        return cont;
    }
}
