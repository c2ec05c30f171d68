/*
 * Handles the clause of '$localize_body'/3 for an unbound goal G in package P: it turns G into
 * call(P:G) after cutting away every other clause alternative.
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
 * An unbound goal becomes call(P:G), so that it runs in the package once it is bound.
 */
final class PRED_$localize_body_3_1 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		
		Term v1 = new VariableTerm(engine);
		// B0 is saved in a fresh variable as the level to cut back to.
		if (!v1.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		// A bound goal fails here, so the next clause alternative is tried.
		if (!a1.dereference().isVariable())
			return engine.fail();
		Term t = v1.dereference();
		if (!t.isInteger())
			throw new IllegalTypeException("integer", t);
		// After this cut, a variable goal is never also handled as a user, meta, built-in or P:G
		// goal.
		engine.cut(((IntegerTerm)t).intValue());
		
		// The package comes first, so package foo and goal G give foo:G.
		Term[] args = { a2, a1 };
		Term[] call = { new StructureTerm(PRED_$localize_body_3.colonFunctor, args) };
		// The result is call(foo:G), so G is looked up in foo only when the goal runs.
		if (!a3.unify(new StructureTerm(PRED_$localize_body_3.callFunctor, call), engine.trail))
			return engine.fail();
		return cont;
	}
}
