/*
 * Handles any other callable goal: it binds the result to P:G, checks that G is callable, and then
 * cuts away the remaining alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Any other callable goal is qualified as P:G.
 */
final class PRED_$localize_body_3_9 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		
		// The package comes first, so goal bar in package foo gives foo:bar.
		Term[] args = { a2, a1 };
		if (!a3.unify(new StructureTerm(PRED_$localize_body_3.colonFunctor, args), engine.trail))
			return engine.fail();
		Term v1 = new VariableTerm(engine);
		// B0 is saved in a fresh variable so that $cut_1 can cut back to it.
		if (!v1.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		
		// callable/1 runs after the binding, and if G is not callable it fails, undoing the
		// binding so that the last alternative, call(G), applies.
		return new PRED_callable_1(a1, new PRED_$cut_1(v1, cont));
	}
}
