package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Dispatch for an atom first argument: clause 1, then clause 3 on failure.
 */
final class PRED_compile_pred_4_con extends Operation {
	// compile_pred_4 (jtry)
	public final Operation exec(Prolog engine) {
		// An atom can only be [] for clause 1; the general clause stays as the alternative.
		return engine.jtry4(PRED_compile_pred_4.compile_pred_4_1, PRED_compile_pred_4.compile_pred_4_con_1);
	}
}
