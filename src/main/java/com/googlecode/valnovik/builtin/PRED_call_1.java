package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Runs the goal a1 in package user; a cut in it cuts back to the height at this call, so it
 * removes only the alternatives made inside.
 */
public final class PRED_call_1 extends Predicate.P1 {
    static final SymbolTerm USER = SymbolTerm.intern("user");
    static final IntegerTerm DEPTH = new IntegerTerm(1);

    public PRED_call_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // B0 is taken before anything is pushed, so it marks the height that a cut in a1 goes back
        // to.
        engine.setB0();
        Term a2 = new VariableTerm(engine);
        // The height is handed on as an integer term bound to a fresh variable.
        if (!a2.unify(new IntegerTerm(engine.B0), engine.trail))
            return engine.fail();
        return new PRED_$meta_call_5(arg1, USER, a2, DEPTH, arg1, cont);
    }
}
