package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Runs on backtracking from clause 2; if clause 3 fails, older choice points take over.
 */
final class PRED_compile_pred_4_var_2 extends Operation {
	// compile_pred_4 (trust)
	public final Operation exec(Prolog engine) {
		// Last alternative: drops the choice point and runs the general clause.
		return engine.trust(PRED_compile_pred_4.compile_pred_4_3);
	}
}
