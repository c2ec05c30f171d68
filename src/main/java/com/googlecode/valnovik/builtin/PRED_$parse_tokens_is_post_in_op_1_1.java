/*
 * Clause for the comma atom: succeeds when the argument is that atom or an unbound variable, which
 * it binds to comma on the trail so that backtracking can undo the binding.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_post_in_op_1_1 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * (',') :- !.
		 */
		Term T = a1.dereference();
		if (T.isSymbol()) {
			if (!T.equals(PRED_$parse_tokens_is_post_in_op_1.comma)) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			V.bind(PRED_$parse_tokens_is_post_in_op_1.comma, engine.trail);
		} else {
			return engine.fail();
		}
		// neckCut discards the remaining alternative clauses for this call, so a comma match never
		// goes on to try the bar or atom(Op) clauses.
		engine.neckCut();
		return cont;
	}
}
