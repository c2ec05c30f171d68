package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * An indicator with unbound parts is reported at once, so the later clauses neither look up nor
 * assert a dynamic_predicates entry with variables in it.
 */
final class PRED_assert_dynamic_1_1 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		// A ground indicator fails here, which passes it on to the next clause.
		if (a1.isGround())
			return engine.fail();
		// Commits before reporting, so no later clause runs; after the report the call fails.
		engine.neckCut();
		return new PRED_pl2am_error_1(new ListTerm(a1, PRED_assert_dynamic_1.s20),
				new PRED_fail_0(cont));
	}
}
