/*
 * For an unbound mode list the base clause is tried first, with precomp_closure_6_var_1 left as
 * the choice point for the next clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_closure_6_var extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry6(PRED_precomp_closure_6.precomp_closure_6_1,
				            PRED_precomp_closure_6.precomp_closure_6_var_1);
	}

}
