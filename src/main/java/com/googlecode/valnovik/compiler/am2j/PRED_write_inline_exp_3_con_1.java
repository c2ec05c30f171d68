/*
 * Second alternative: retry runs write_inline_exp_3_2 and replaces the next alternative with
 * write_inline_exp_3_con_2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_con_1 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		return engine.retry(PRED_write_inline_exp_3.write_inline_exp_3_2,PRED_write_inline_exp_3.write_inline_exp_3_con_2);
	}

}
