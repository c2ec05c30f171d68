/*
 * Removes the choice point and commits to the last clause, the error report.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_assert_dynamic_1_sub_3 extends Operation {
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assert_dynamic_1.assert_dynamic_1_4);
	}
}
