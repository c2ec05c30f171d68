/*
 * Clause for an atom token: succeeds for any atom/1 structure, whatever its argument. A free
 * argument is bound to atom(_) with a fresh inner variable, recorded on the trail.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$parse_tokens_is_starter_1_6 extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Operation cont = engine.cont;
		/*
		 * atom(_)
		 */
		Term T = a1.dereference();
		if (T.isStructure()) {
			StructureTerm S = (StructureTerm) T;
			// The functor comparison covers the name and the arity, so atom(a, b) or a plain atom
			// symbol does not match this clause.
			if (!PRED_$parse_tokens_is_starter_1.atomStructure.equals(S.functor())) {
				return engine.fail();
			}
		} else if (T.isVariable()) {
			VariableTerm V = (VariableTerm) T;
			Term[] args = new Term[1];
			// The new inner variable is left unbound and is never unified here, so this clause
			// makes no choice of which atom.
			args[0] = new VariableTerm(engine);
			V.bind(new StructureTerm(
					PRED_$parse_tokens_is_starter_1.atomStructure, args), engine.trail);
		} else {
			return engine.fail();
		}
		return cont;
	}
}
