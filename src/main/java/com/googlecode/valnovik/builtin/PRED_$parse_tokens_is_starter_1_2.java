/*
 * Clause for the '(' atom: checks a symbol argument against openParen, or binds a variable to
 * openParen on the trail so that backtracking can undo it.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_starter_1_2 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * '('
		 */
		Term T = a1.dereference();
		if (T.isSymbol()) {
			if (!T.equals(PRED_$parse_tokens_is_starter_1.openParen)) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			V.bind(PRED_$parse_tokens_is_starter_1.openParen, engine.trail);
		} else {
			return engine.fail();
		}
		// Success goes straight to cont without a cut, so when the argument was a variable the
		// later clauses remain open as alternatives.
		return cont;
	}
}
