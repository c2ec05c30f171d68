/*
 * Entry dispatch: setB0 saves the current choice point for the clauses' neck cuts, then control
 * branches on the kind of the first argument. Unbound terms go to the var chain, structures go to
 * the str hash dispatch, and every other kind goes straight to clause 4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$write_dynamic_body_2_top extends Operation {

    public Operation exec(Prolog engine) {
	engine.setB0();

	return engine.switch_on_term(PRED_$write_dynamic_body_2.$write_dynamic_body_2_var,
				     PRED_$write_dynamic_body_2.$write_dynamic_body_2_4,
				     PRED_$write_dynamic_body_2.$write_dynamic_body_2_4,
				     PRED_$write_dynamic_body_2.$write_dynamic_body_2_4,
				     PRED_$write_dynamic_body_2.$write_dynamic_body_2_str,
				     PRED_$write_dynamic_body_2.$write_dynamic_body_2_4);
    }
}
