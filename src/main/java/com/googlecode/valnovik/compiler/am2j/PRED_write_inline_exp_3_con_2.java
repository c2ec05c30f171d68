/*
 * Next retry step: runs write_inline_exp_3_12 and records write_inline_exp_3_con_3 as the next
 * fallback if that clause fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_con_2 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(PRED_write_inline_exp_3.write_inline_exp_3_12,PRED_write_inline_exp_3.write_inline_exp_3_con_3);
	}

}
