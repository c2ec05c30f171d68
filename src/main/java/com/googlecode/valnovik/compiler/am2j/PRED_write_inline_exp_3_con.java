/*
 * Starts the alternatives: jtry3 runs write_inline_exp_3_1 and leaves write_inline_exp_3_con_1 as
 * the operation to resume on failure.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_con extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		return engine.jtry3(PRED_write_inline_exp_3.write_inline_exp_3_1,PRED_write_inline_exp_3.write_inline_exp_3_con_1);
	}

}
