/*
 * First clause: binds the first argument to the current lower bound and succeeds only when that
 * value does not exceed the upper bound.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_for_3_1 extends Operation
{
	// first clause: unify with the current value if it does not exceed the upper bound
	@Override
	public Operation exec(final Prolog engine)
	{
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Term a3 = engine.areg3;
		final Operation cont = engine.cont;
		if (!a1.unify(a2, engine.trail))
		{
			return engine.fail();
		}
		try
		{
			// The test reads a1 after unification, so it compares the bound value; for example,
			// with bounds 4 and 3, X is bound to 4 and then fails because 4 > 3.
			if (Arithmetic.evaluate(a1)
					.arithCompareTo(Arithmetic.evaluate(a3)) <= 0)
			{
				return cont;
			}
			return engine.fail();
		}
		catch (final BuiltinException e)
		{
			// Arithmetic errors carry this goal when they are rethrown.
			e.goal = this;
			throw e;
		}
	}
}
