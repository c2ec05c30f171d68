/*
 * Succeeds when the two arguments, once dereferenced, are equal by Term.equals. Unlike unification
 * it binds no variable, and any difference fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * X == Y.
 */
public final class PRED_$equality_of_term_2 extends Predicate.P2 {
    public PRED_$equality_of_term_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (!arg1.dereference().equals(arg2.dereference()))
            return engine.fail();
        return cont;
    }
}
