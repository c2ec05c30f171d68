/*
 * Last alternative for an unbound first argument: trust drops the choice point and runs clause 2,
 * so no retry remains.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_call_4_var_1 extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_precomp_call_4.precomp_call_4_2);
	}

}
