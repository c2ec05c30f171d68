/*
 * Unbound first argument: jtry2 runs clause 1, which binds it to main(_/_, _), and keeps
 * write_label_2_var_1 as the alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_label_2_var extends Operation {
	
	PRED_write_label_2_var() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry2(write_label_2_1, write_label_2_var_1);
	}
}
