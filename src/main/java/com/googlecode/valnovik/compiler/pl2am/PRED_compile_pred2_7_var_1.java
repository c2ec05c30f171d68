/*
 * On backtracking, trust drops the choice point and runs the second clause as the last
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_compile_pred2_7_var_1 extends Operation {
	// compile_pred2_7 (trust)
	public final Operation exec(Prolog engine) {
		return engine.trust(PRED_compile_pred2_7.compile_pred2_7_2);
	}
}
