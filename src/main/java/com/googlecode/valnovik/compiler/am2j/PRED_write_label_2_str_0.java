/*
 * Path for main/2: jtry2 runs clause 1 and keeps write_label_2_str_0_1 as the alternative if it
 * fails before its cut.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_label_2_str_0 extends Operation {
	
	PRED_write_label_2_str_0() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry2(write_label_2_1, write_label_2_str_0_1);
	}
}
