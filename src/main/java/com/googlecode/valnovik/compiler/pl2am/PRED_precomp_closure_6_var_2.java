package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precomp_closure_6_var_2 extends Operation {
	@Override
	public Operation exec(Prolog engine) {
		// Last alternative: drops the choice point, then runs clause 3.
		return engine.trust(PRED_precomp_closure_6.precomp_closure_6_3);
	}
}
