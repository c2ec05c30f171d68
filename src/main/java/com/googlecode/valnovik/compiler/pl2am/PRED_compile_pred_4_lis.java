package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Dispatch for a list first argument: clause 2, then clause 3 on failure.
 */
final class PRED_compile_pred_4_lis extends Operation {
	// compile_pred_4 (jtry)
	public final Operation exec(Prolog engine) {
		// A list may be a single clause; the general clause stays as the alternative.
		return engine.jtry4(PRED_compile_pred_4.compile_pred_4_2, PRED_compile_pred_4.compile_pred_4_lis_1);
	}
}
