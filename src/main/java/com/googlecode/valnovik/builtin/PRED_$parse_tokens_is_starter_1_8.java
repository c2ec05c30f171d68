/*
 * Clause of is_starter/1 that accepts a string(_) token. A structure passes only with the
 * stringStructure functor. An unbound argument is bound to that functor over a fresh variable. Any
 * other term fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_starter_1_8 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * string(_)
		 */
		Term T = a1.dereference();
		if (T.isStructure()) {
			StructureTerm S = (StructureTerm) T;
			if (!PRED_$parse_tokens_is_starter_1.stringStructure.equals(S.functor())) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			Term[] args = new Term[1];
			args[0] = new VariableTerm(engine);
			// The binding is trailed, so backtracking past this clause unbinds the argument again.
			V.bind(new StructureTerm(
					PRED_$parse_tokens_is_starter_1.stringStructure, args), engine.trail);
		} else {
			return engine.fail();
		}
		return cont;
	}
}
