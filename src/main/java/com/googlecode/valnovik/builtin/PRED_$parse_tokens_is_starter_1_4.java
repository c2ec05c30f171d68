/*
 * Clause for the '{' atom: matches that symbol or binds a free argument to it on the trail.
 * Anything else fails through engine.fail.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_starter_1_4 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * '{'
		 */
		Term T = a1.dereference();
		if (T.isSymbol()) {
			if (!T.equals(PRED_$parse_tokens_is_starter_1.openBrace)) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			V.bind(PRED_$parse_tokens_is_starter_1.openBrace, engine.trail);
		} else {
			return engine.fail();
		}
		// Success returns cont without a cut, leaving any outstanding alternatives untouched for
		// backtracking.
		return cont;
	}
}
