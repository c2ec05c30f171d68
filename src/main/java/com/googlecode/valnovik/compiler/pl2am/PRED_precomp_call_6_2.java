/*
 * Fallback clause of precomp_call/6, reached when clause 1 fails. It ignores the third and fourth
 * arguments and passes arguments 1, 2, 5 and 6 to precomp_call/4 with the same continuation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_precomp_call_6_2 extends Operation {

	/** Predicate executaion. */
	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Term a4 = engine.areg4;
		Term a5 = engine.areg5;
		Term a6 = engine.areg6;
		Operation cont = engine.cont;
		return new PRED_precomp_call_4(a1, a2, a5, a6, cont);
	}

}
