/*
 * A list mode argument cannot match the [] base clause, so the ':' clause is tried first, with
 * precomp_closure_6_lis_1 left as the alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_closure_6_lis extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry6(PRED_precomp_closure_6.precomp_closure_6_2, 
							PRED_precomp_closure_6.precomp_closure_6_lis_1);
	}

}
