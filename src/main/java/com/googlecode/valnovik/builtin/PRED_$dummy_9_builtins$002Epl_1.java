package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Succeeds where the arity of a predicate indicator is not an integer.
 */
final class PRED_$dummy_9_builtins$002Epl_1 extends Predicate.P1 {
    public PRED_$dummy_9_builtins$002Epl_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // An unbound arity is not an integer, so it succeeds here too, as does a float.
        return arg1.dereference().isInteger() ? engine.fail() : cont;
    }
}
