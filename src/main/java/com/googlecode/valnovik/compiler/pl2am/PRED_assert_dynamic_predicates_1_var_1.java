package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Last alternative for an unbound argument: pops the choice point and runs the list clause.
 */
final class PRED_assert_dynamic_predicates_1_var_1 extends Operation {
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assert_dynamic_predicates_1.assert_dynamic_predicates_1_2);
	}
}
