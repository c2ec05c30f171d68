/*
 * Each step of package_encoding/3 enters here, including the steps that follow clauses _2 and _3.
 * It records the cut barrier, then dispatches on the first argument: variable, atom or list; any
 * other kind fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_package_encoding_3_top extends Operation {
    public Operation exec(Prolog engine) {
	engine.setB0();  // B0 <- B
	return engine.switch_on_term
	    (PRED_package_encoding_3.package_encoding_3_var, PRED_package_encoding_3.fail_0,
	     PRED_package_encoding_3.fail_0, PRED_package_encoding_3.package_encoding_3_1, PRED_package_encoding_3.fail_0,
	     PRED_package_encoding_3.package_encoding_3_lis);
    }
}
