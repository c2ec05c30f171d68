/*
 * Tries the first clause of compile_pred2_7 under a new choice point whose alternative is
 * compile_pred2_7_var_1.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_compile_pred2_7_var extends Operation {
	// compile_pred2_7 (jtry)
	public final Operation exec(Prolog engine) {
		return engine.jtry7(PRED_compile_pred2_7.compile_pred2_7_1, PRED_compile_pred2_7.compile_pred2_7_var_1);
	}
}
