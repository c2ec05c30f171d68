package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Used for unbound or structure arguments: tries the atom clause first and leaves var_1 as the
 * next alternative.
 */
final class PRED_assert_import_1_var extends Operation {
	public Operation exec(Prolog engine) {
		return engine.jtry1(PRED_assert_import_1.assert_import_1_1,
				PRED_assert_import_1.assert_import_1_var_1);
	}
}
