/*
 * On backtracking, the trailed binding is undone and retry runs clause 2, which binds the argument
 * to _/_, with write_label_2_var_2 next.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_label_2_var_1 extends Operation {
	
	PRED_write_label_2_var_1() {
	}
	
	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(write_label_2_2, write_label_2_var_2);
	}
}
