package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Sets a spy point on the predicate a1 (Name/Arity or Pkg:Name/Arity) and turns debugging on: its
 * calls through call/1 are printed without trace.
 */
public final class PRED_spy_1 extends Predicate.P1 {
    public PRED_spy_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        final Term indicator = new VariableTerm(engine);
        // The indicator is resolved with USER as the default package.
        return new PRED_$term_to_predicateindicator_5(arg1, indicator, PRED_$new_internal_database_1.USER, new VariableTerm(engine),
            new StructureTerm(SymbolTerm.intern("spy", 1), new Term[] {arg1}), new Operation() {
                public Operation exec(Prolog engine) {
                    // Runs only after a1 has become an indicator. debugging is a static flag, so
                    // it is set for every engine.
                    PRED_trace_0.SPIED.add(indicator.dereference());
                    PRED_trace_0.debugging = true;
                    return cont;
                }
            });
    }
}
