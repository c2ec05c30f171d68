/*
 * Sets B0 for later cuts, then dispatches precomp_closure/6 on its mode list. A variable starts
 * with the base clause via precomp_closure_6_var, a symbol goes to the base clause, a list to the
 * two element clauses, and other types fail.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_closure_6_top extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		engine.setB0();
		return engine.switch_on_term(PRED_precomp_closure_6.precomp_closure_6_var,
				                     PRED_precomp_closure_6.fail_0,
				                     PRED_precomp_closure_6.fail_0,
				                     PRED_precomp_closure_6.precomp_closure_6_1,
				                     PRED_precomp_closure_6.fail_0,
				                     PRED_precomp_closure_6.precomp_closure_6_lis);
	}

}
