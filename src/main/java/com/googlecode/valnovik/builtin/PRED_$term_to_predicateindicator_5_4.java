/*
 * Clause for a first argument that cannot take the '/' form. If it does not unify with X/Y, the
 * clause cuts and continues with PRED_illarg_3 carrying type(predicate_indicator), the fifth
 * argument and 1. If it does unify, the clause fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_4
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
	
	// c records engine.B0 before the unification test, so the later cut uses that value.
	Term c = new VariableTerm(engine);
	if (!c.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
	{
	    // Tests by unification against a fresh _/_, and any binding made is recorded on the trail.
	    // An unbound first argument unifies and fails here, as does foo/2. Only a term like foo or
	    // f(a) reaches the error.
	    Term[] args =
		{new VariableTerm(engine), new VariableTerm(engine)};
	    if (a1.unify(
		new StructureTerm(PRED_$term_to_predicateindicator_5.SLASH_2,
			          args), engine.trail))
		return engine.fail();
	}
	c = c.dereference();
	if (!c.isInteger()) {
	    throw new IllegalTypeException("integer", c);
	}
	engine.cut(((IntegerTerm)c).intValue());
    	return new PRED_illarg_3(
	    PRED_$term_to_predicateindicator_5.TYPE_PREDICATE_INDICATOR, a5,
	    PRED_$term_to_predicateindicator_5.ONE, p0);
    }
}
