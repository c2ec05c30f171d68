/*
 * Copies the first argument through the shared copy routine with a new IdentityHashMap for each
 * call, so no mapping carries over from another copy, and unifies the copy with the second
 * argument.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.util.IdentityHashMap;

/**
 * copy_term(Term, Copy).
 */
public final class PRED_copy_term_2 extends Predicate.P2 {
    public PRED_copy_term_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!arg2.unify(PRED_$clause_internal_5.copy(arg1, new IdentityHashMap<Term, Term>(), engine), engine.trail))
            return engine.fail();
        return cont;
    }
}
