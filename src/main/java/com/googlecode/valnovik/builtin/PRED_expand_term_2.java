package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * expand_term(Term, Expanded): no term expansion is defined, so every term stands for itself.
 */
public final class PRED_expand_term_2 extends Predicate.P2 {
    public PRED_expand_term_2(Term a1, Term a2, Operation cont) {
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
