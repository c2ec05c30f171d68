package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_assert_1;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Second clause: asserts the fail_flag fact, then continues to the caller.
 */
final class PRED_assert_fail_0_2 extends Operation {
	public Operation exec(Prolog engine) {
		Operation cont = engine.cont;

		return new PRED_assert_1(PRED_assert_fail_0.flagTerm, cont);
	}

}
