/*
 * Clause for the bar atom: accepts the bar symbol itself, or binds an unbound argument to it on
 * the trail. Any other symbol and any non-symbol fail.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_post_in_op_1_2 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * ('|') :- !.
		 */
		Term T = a1.dereference();
		if (T.isSymbol()) {
			if (!T.equals(PRED_$parse_tokens_is_post_in_op_1.bar)) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			V.bind(PRED_$parse_tokens_is_post_in_op_1.bar, engine.trail);
		} else {
			return engine.fail();
		}
		// After a match the cut drops the other clauses, so at most one solution comes from here,
		// even when a variable was passed in.
		engine.neckCut();
		return cont;
	}
}
