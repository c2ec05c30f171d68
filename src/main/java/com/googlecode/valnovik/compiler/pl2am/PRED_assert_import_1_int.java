package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Used for bound arguments that are not structures: tries the atom clause and leaves int_1 as the
 * fallback.
 */
final class PRED_assert_import_1_int extends Operation {
	public Operation exec(Prolog engine) {
		return engine.jtry1(PRED_assert_import_1.assert_import_1_1,
				PRED_assert_import_1.assert_import_1_int_1);
	}
}
