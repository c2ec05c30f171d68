/*
 * Clause for the end_of_file atom: succeeds when the argument is that atom, or binds an unbound
 * argument to it on the trail. Any other value fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_starter_1_1 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * end_of_file
		 */
		Term T = a1.dereference();
		if (T.isSymbol()) {
			if (!T.equals(PRED_$parse_tokens_is_starter_1.endOfFile)) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			V.bind(PRED_$parse_tokens_is_starter_1.endOfFile, engine.trail);
		} else {
			return engine.fail();
		}
		// No cut follows a match, so any choice point left by the dispatch stays, and backtracking
		// can still try the other starter clauses.
		return cont;
	}
}
