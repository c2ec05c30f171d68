package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Cuts back to the choice point level that the argument holds, saved when the clause began.
 */
public final class PRED_$cut_1 extends Predicate.P1 {
    public PRED_$cut_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The level must be an integer term, normally bound from B0 when the clause began.
        // Anything else is a type error.
        Term b = arg1.dereference();
        if (!b.isInteger())
            throw new IllegalTypeException("integer", b);
        // Choice points made after the saved level are discarded, and those made before it
        // survive.
        engine.cut(((IntegerTerm) b).intValue());
        return cont;
    }
}
