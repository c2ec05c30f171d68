/*
 * Last clause of assert_dynamic/1: it reports the argument through pl2am_error/1 as the list [A1 |
 * s20] and then fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_assert_dynamic_1_4 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		Term t1;
		Operation cont1;
		// fail/0 sits after the error report, so the report's output happens even though the
		// predicate fails overall.
		cont1 = new PRED_fail_0(cont);
		t1 = new ListTerm(a1, PRED_assert_dynamic_1.s20);
		return new PRED_pl2am_error_1(t1, cont1);
	}

}
