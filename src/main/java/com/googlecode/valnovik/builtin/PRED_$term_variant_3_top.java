package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_variant_3
 */

final class PRED_$term_variant_3_top
    extends Operation {
    public Operation exec(Prolog engine) {
	// The choice-point height is recorded before any alternative is pushed, so a cut in a clause
	// body goes back to it.
	engine.setB0();
	// Only clause 4 takes a list, so a list goes through every clause and any other bound term
	// skips it.
	return engine.switch_on_term(PRED_$term_variant_3.$term_variant_3_var,
				     PRED_$term_variant_3.$term_variant_3_int,
				     PRED_$term_variant_3.$term_variant_3_int,
				     PRED_$term_variant_3.$term_variant_3_int,
				     PRED_$term_variant_3.$term_variant_3_int,
				     PRED_$term_variant_3.$term_variant_3_var);
    }
}
