/*
 * Handles the clause of '$listing'/2 for an unbound Spec: it saves the cut level, checks Spec,
 * cuts away the other alternatives and continues with $listing_dynamic_clause/2 for the package.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * An unbound Spec: every predicate of the package.
 */
final class PRED_$listing_2_1 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Operation cont = engine.cont;
		
		Term cut = new VariableTerm(engine);
		// B0 is saved in a fresh variable as the level to cut back to.
		if (!cut.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		// A bound Spec fails here, so the next alternative clause is tried.
		if (!a1.dereference().isVariable())
			return engine.fail();
		Term t = cut.dereference();
		// The variable was just unified with an IntegerTerm, so this check only guards the cast.
		if (!t.isInteger())
			throw new IllegalTypeException("integer", t);
		// Cutting drops the alternatives, so the M:Spec and Name/Arity clauses are not tried.
		engine.cut(((IntegerTerm)t).intValue());
		// A fresh variable is the spec, so any predicate of package a2 matches.
		return new PRED_$listing_dynamic_clause_2(a2, new VariableTerm(engine), cont);
	}
}
