/*
 * Handles a goal in package user: it is returned unchanged, and this clause commits so that the
 * meta, built-in and P:G clauses are not tried.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * A goal of package user is left as it is.
 */
final class PRED_$localize_body_3_6 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		
		// Goal and result are unified before the package test, and if that test fails,
		// backtracking undoes the binding.
		if (!a1.unify(a3, engine.trail))
			return engine.fail();
		Term v1 = new VariableTerm(engine);
		// B0 is saved in a fresh variable as the level to cut back to.
		if (!v1.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		// Any package other than userAtom fails to the next alternative.
		if (!a2.dereference().equals(PRED_$localize_body_3.userAtom))
			return engine.fail();
		Term t = v1.dereference();
		if (!t.isInteger())
			throw new IllegalTypeException("integer", t);
		// Cuts to the saved level, so a user goal never reaches the later clauses.
		engine.cut(((IntegerTerm)t).intValue());
		return cont;
	}
}
