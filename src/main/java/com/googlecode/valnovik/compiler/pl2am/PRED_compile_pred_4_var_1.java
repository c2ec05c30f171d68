package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Runs on backtracking from clause 1; the choice point now resumes at var_2.
 */
final class PRED_compile_pred_4_var_1 extends Operation {
	// compile_pred_4 (retry)
	public final Operation exec(Prolog engine) {
		// Then the single clause, keeping the general clause as the last alternative.
		return engine.retry(PRED_compile_pred_4.compile_pred_4_2, PRED_compile_pred_4.compile_pred_4_var_2);
	}
}
