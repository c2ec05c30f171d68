/*
 * Last step of the main/2 path: trust drops the choice point and runs fallback clause 3.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_label_2_str_0_1 extends Operation {
	
	PRED_write_label_2_str_0_1() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(write_label_2_3);
	}
}
