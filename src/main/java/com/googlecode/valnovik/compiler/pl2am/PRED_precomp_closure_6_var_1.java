/*
 * Second alternative for an unbound mode list: retry runs the ':' clause and leaves
 * precomp_closure_6_var_2 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_closure_6_var_1 extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(PRED_precomp_closure_6.precomp_closure_6_2,
				            PRED_precomp_closure_6.precomp_closure_6_var_2);
	}

}
