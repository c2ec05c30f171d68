package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * The colon clause, with the error clause left behind it.
 */
final class PRED_assert_import_1_var_1 extends Operation {
	public Operation exec(Prolog engine) {
		// Retries with clause 2, leaving var_2 as the last alternative.
		return engine.retry(PRED_assert_import_1.assert_import_1_2,
				PRED_assert_import_1.assert_import_1_var_2);
	}
}
