/*
 * Final alternative of the chain: it pops the choice point and runs clause 3 with no alternative
 * left.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_assert_import_1_var_2 extends Operation {
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assert_import_1.assert_import_1_3);
	}
}
