/*
 * Second alternative of precomp_call/6: trust removes the choice point left by jtry6 and runs
 * precomp_call_6_2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_call_6_sub_1 extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_precomp_call_6.precomp_call_6_2);
	}

}
