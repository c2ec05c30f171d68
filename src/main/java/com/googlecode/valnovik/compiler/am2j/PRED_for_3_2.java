/*
 * Second clause: fails once the lower bound is above the upper bound. Otherwise it binds a fresh
 * variable to the lower bound plus one and re-enters for_3_top with that as the new lower bound,
 * so the first clause yields the next value.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_for_3_2 extends Operation
{
	// second clause: step to the next value and start over
	@Override
	public Operation exec(final Prolog engine)
	{
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Term a3 = engine.areg3;
		final Operation cont = engine.cont;
		try
		{
			// Equal bounds still step on: with bounds 3 and 3 the next pass gets 4, both clauses
			// fail there, and the loop ends.
			if (Arithmetic.evaluate(a2).arithCompareTo(
					Arithmetic.evaluate(a3)) > 0)
			{
				return engine.fail();
			}
		}
		catch (final BuiltinException e)
		{
			e.goal = this;
			throw e;
		}
		final Term v = new VariableTerm(engine);
		try
		{
			if (!v.unify(Arithmetic.evaluate(a2).add(PRED_for_3.ONE), engine.trail))
			{
				return engine.fail();
			}
		}
		catch (final BuiltinException e)
		{
			e.goal = this;
			throw e;
		}
		// The first clause reads these registers on re-entry.
		engine.areg1 = a1;
		engine.areg2 = v;
		engine.areg3 = a3;
		engine.cont = cont;
		return PRED_for_3.for_3_top;
	}
}
