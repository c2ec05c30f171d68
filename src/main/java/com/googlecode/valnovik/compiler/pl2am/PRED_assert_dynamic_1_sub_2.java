/*
 * Moves backtracking to the third clause and registers sub_3 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_assert_dynamic_1_sub_2 extends Operation {
	public Operation exec(Prolog engine) {
		return engine.retry(PRED_assert_dynamic_1.assert_dynamic_1_3,
				PRED_assert_dynamic_1.assert_dynamic_1_sub_3);
	}
}
