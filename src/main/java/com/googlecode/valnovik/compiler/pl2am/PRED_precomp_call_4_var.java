/*
 * Runs when the first argument is unbound. It tries clause 1 first and leaves precomp_call_4_var_1
 * as the choice point that later runs clause 2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_call_4_var extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry4(PRED_precomp_call_4.precomp_call_4_1, 
							PRED_precomp_call_4.precomp_call_4_var_1);
	}

}
