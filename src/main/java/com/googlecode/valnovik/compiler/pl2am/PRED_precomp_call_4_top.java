/*
 * Dispatches precomp_call/4 on the type of its first argument: an unbound variable goes to
 * precomp_call_4_var, a symbol to clause 1, a list to clause 2, and the other types fail.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_call_4_top extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		engine.setB0();
		return engine.switch_on_term(PRED_precomp_call_4.precomp_call_4_var,
				                     PRED_precomp_call_4.fail_0,
				                     PRED_precomp_call_4.fail_0,
				                     PRED_precomp_call_4.precomp_call_4_1,
				                     PRED_precomp_call_4.fail_0,
				                     PRED_precomp_call_4.precomp_call_4_2);
	}

}
