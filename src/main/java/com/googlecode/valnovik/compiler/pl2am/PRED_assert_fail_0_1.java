package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * First clause: it checks for an existing fail_flag fact and commits if one is found, so the
 * assert clause is skipped.
 */
final class PRED_assert_fail_0_1 extends Operation {
	public Operation exec(Prolog engine) {
		Operation cont = engine.cont;

		Term a1 = new VariableTerm(engine); // local var
		// Captures the entry choice point level so the later $cut can remove the assert
		// alternative.
		if (!a1.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		Operation cont1;
		cont1 = new PRED_$cut_1(a1, cont);
		// The body variable is fresh because any clause body is accepted.
		return new PRED_clause_2(PRED_assert_fail_0.flagTerm,
				new VariableTerm(engine), cont1);
	}

}
