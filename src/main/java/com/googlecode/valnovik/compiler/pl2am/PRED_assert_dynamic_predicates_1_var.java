package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Used when the argument is unbound: tries the [] clause first and leaves var_1 as the
 * alternative.
 */
final class PRED_assert_dynamic_predicates_1_var extends Operation {
	public Operation exec(Prolog engine) {
		return engine.jtry1(PRED_assert_dynamic_predicates_1.assert_dynamic_predicates_1_1,
				PRED_assert_dynamic_predicates_1.assert_dynamic_predicates_1_var_1);
	}
}
