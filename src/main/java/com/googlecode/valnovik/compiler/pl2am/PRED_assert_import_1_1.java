package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for an atom argument. It cuts every later alternative and calls assert_impt(Atom, '*'). A
 * non-atom argument fails here, and backtracking moves on to the next alternative.
 */
final class PRED_assert_import_1_1 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		Term a2 = new VariableTerm(engine); // local var
		// a2 holds the entry choice point level, which is read back before the cut.
		if (!a2.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		Term t1;
		t1 = a1.dereference();
		if (!t1.isSymbol())
			return engine.fail();
		a2 = a2.dereference();
		if (!a2.isInteger())
			throw new IllegalTypeException("integer", a2);
		// The cut happens before assert_impt runs, so a later failure of assert_impt fails the
		// whole call instead of reaching the error clause.
		engine.cut(((IntegerTerm) a2).intValue());
		return new PRED_assert_impt_2(t1, PRED_assert_import_1.star, cont);
	}

}
