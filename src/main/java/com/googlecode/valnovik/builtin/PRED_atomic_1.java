/*
 * Succeeds for a dereferenced symbol, integer or double; variables, list cells, structures and
 * every other kind of term fail without an error.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * An atom or a number.
 */
public final class PRED_atomic_1 extends Predicate.P1 {
    public PRED_atomic_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        if (!t.isSymbol() && !t.isInteger() && !t.isDouble())
            return engine.fail();
        return cont;
    }
}
