/*
 * Digit clause: checks arithmetically that the first argument lies between 0 and 9, then hands off
 * to number_codes with the second argument as the only code. For example, 7 relates to the code of
 * '7'.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_number_codes_2;
import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_hex_map_2_7 extends Operation
{
	// clause 7: a digit 0..9 maps to its character code
	@Override
	public Operation exec(final Prolog engine)
	{
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Operation cont = engine.cont;
		try
		{
			// Written as 0 > value, so any negative value fails. Errors are rethrown with this
			// goal attached.
			if (PRED_hex_map_2.ZERO.arithCompareTo(Arithmetic
					.evaluate(a1)) > 0)
			{
				return engine.fail();
			}
		}
		catch (final BuiltinException e)
		{
			e.goal = this;
			throw e;
		}
		try
		{
			// This also rejects 10 to 15 when they arrive here as the alternative; for example, 10
			// paired with 66 fails clause 1 and then fails here.
			if (Arithmetic.evaluate(a1)
					.arithCompareTo(PRED_hex_map_2.NINE) > 0)
			{
				return engine.fail();
			}
		}
		catch (final BuiltinException e)
		{
			e.goal = this;
			throw e;
		}
		// Builds the one-element list [a2] and returns a new number_codes goal that keeps the same
		// continuation.
		final ListTerm l = new ListTerm(a2, PRED_hex_map_2.NIL);
		return new PRED_number_codes_2(a1, l, cont);
	}
}
