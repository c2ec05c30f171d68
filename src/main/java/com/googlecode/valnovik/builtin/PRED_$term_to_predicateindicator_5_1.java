/*
 * Clause that rejects an unbound first argument. When areg1 dereferences to a variable, it cuts
 * and continues with PRED_illarg_3(var, fifth argument, 1). Otherwise it fails, so later
 * alternatives are tried.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_1
    extends Operation {
    public Operation exec(Prolog engine) {
        Term a1, a2, a3, a4, a5;
        Operation p0;
        a1 = engine.areg1;
        a2 = engine.areg2;
        a3 = engine.areg3;
        a4 = engine.areg4;
        a5 = engine.areg5;
        p0 = engine.cont;
	
	// c is bound to engine.B0 before any test, so engine.cut below receives the value in effect
	// when this clause started.
	Term c = new VariableTerm(engine);
	if (!c.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
	// A bound first argument means this clause does not apply. It fails before any cut, so no
	// alternative has been removed yet.
	if (!a1.dereference().isVariable())
	    return engine.fail();
	c = c.dereference();
	if (!c.isInteger()) {
	    throw new IllegalTypeException("integer", c);
	}
	engine.cut(((IntegerTerm)c).intValue());
	return new PRED_illarg_3(
	    PRED_$term_to_predicateindicator_5.VAR_ATOM, a5,
	    PRED_$term_to_predicateindicator_5.ONE, p0);
    }
}
