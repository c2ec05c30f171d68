/*
 * Retry step that runs write_inline_exp_3_13, keeping write_inline_exp_3_con_4 as the alternative
 * if that clause fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_con_3 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(PRED_write_inline_exp_3.write_inline_exp_3_13,PRED_write_inline_exp_3.write_inline_exp_3_con_4);
	}

}
