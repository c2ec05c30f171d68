/*
 * Clause for a var token: accepts any structure with functor var/2, without looking at its
 * arguments. An unbound argument is bound on the trail to var(_, _) with two fresh variables.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_starter_1_7 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * var(_, _)
		 */
		Term T = a1.dereference();
		if (T.isStructure()) {
			StructureTerm S = (StructureTerm) T;
			// The arity is part of the functor, so a one-argument var structure fails here even
			// though its name matches.
			if (!PRED_$parse_tokens_is_starter_1.varStructure.equals(S.functor())) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			// Two arguments are built because the var functor was interned with arity 2. With a
			// different count, the bound term would not match its own functor's arity.
			Term[] args = new Term[2];
			args[0] = new VariableTerm(engine);
			args[1] = new VariableTerm(engine);
			V.bind(new StructureTerm(
					PRED_$parse_tokens_is_starter_1.varStructure, args), engine.trail);
		} else {
			return engine.fail();
		}
		return cont;
	}
}
