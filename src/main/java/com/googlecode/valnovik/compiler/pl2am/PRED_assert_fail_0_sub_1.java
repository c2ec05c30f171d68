package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Commits to the assert clause and removes the choice point.
 */
final class PRED_assert_fail_0_sub_1 extends Operation {
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assert_fail_0.assert_fail_0_2);
	}
}
