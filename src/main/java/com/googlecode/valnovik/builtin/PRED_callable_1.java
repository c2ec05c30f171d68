/*
 * Succeeds for a dereferenced atom, structure, list cell or ClosureTerm; list cells are tested
 * apart because they are not structures here, and an unbound variable simply fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ClosureTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * An atom or a compound term.
 */
public final class PRED_callable_1 extends Predicate.P1 {
    public PRED_callable_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        if (!t.isSymbol() && !t.isStructure() && !t.isList() && !(t instanceof ClosureTerm))
            return engine.fail();
        return cont;
    }
}
