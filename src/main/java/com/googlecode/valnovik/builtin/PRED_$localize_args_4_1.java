/*
 * First clause of $localize_args/4: all three walked lists end together. Each of a1, a2 and a4
 * must dereference to [] or to an unbound variable. An unbound variable is bound to [] on the
 * trail, so backtracking can undo it. Any other term fails, and a3 is not examined.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$localize_args_4_1 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Term a4 = engine.areg4;
		Operation cont = engine.cont;
		
		Term t1 = a1.dereference();
		if (t1.isSymbol()) {
			if (!t1.equals(PRED_$localize_args_4.nilAtom))
				return engine.fail();
		} else if (t1.isVariable()) {
			((VariableTerm)t1).bind(PRED_$localize_args_4.nilAtom, engine.trail);
		} else {
			return engine.fail();
		}
		
		Term t2 = a2.dereference();
		if (t2.isSymbol()) {
			if (!t2.equals(PRED_$localize_args_4.nilAtom))
				return engine.fail();
		} else if (t2.isVariable()) {
			((VariableTerm)t2).bind(PRED_$localize_args_4.nilAtom, engine.trail);
		} else {
			return engine.fail();
		}
		
		Term t4 = a4.dereference();
		if (t4.isSymbol()) {
			if (!t4.equals(PRED_$localize_args_4.nilAtom))
				return engine.fail();
		} else if (t4.isVariable()) {
			((VariableTerm)t4).bind(PRED_$localize_args_4.nilAtom, engine.trail);
		} else {
			return engine.fail();
		}
		
		// Drops the choice points made since top set B0, so clauses 2 and 3 are not tried once
		// this clause matches.
		engine.neckCut();
		return cont;
	}
}
