/*
 * Clause 5: succeeds when the first argument is, or can be bound to, 14 and the second is, or can
 * be bound to, 69.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_hex_map_2_5 extends Operation
{
	// clause 5: 14 maps to the code of 'E'
	@Override
	public Operation exec(final Prolog engine)
	{
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Operation cont = engine.cont;
		Term a;
		a = a1.dereference();
		// Only the integer 14 matches. A variable is bound to INT_14, and anything else fails.
		if (a.isInteger())
		{
			if (((IntegerTerm) a).intValue() != 14)
			{
				return engine.fail();
			}
		}
		else if (a.isVariable())
		{
			((VariableTerm) a).bind(PRED_hex_map_2.INT_14, engine.trail);
		}
		else
		{
			return engine.fail();
		}
		a = a2.dereference();
		if (a.isInteger())
		{
			if (((IntegerTerm) a).intValue() != 69)
			{
				return engine.fail();
			}
		}
		else if (a.isVariable())
		{
			((VariableTerm) a).bind(PRED_hex_map_2.INT_69, engine.trail);
		}
		else
		{
			return engine.fail();
		}
		// After both arguments match, the cut removes the remaining alternatives.
		engine.neckCut();
		return cont;
	}
}
