/*
 * Opens a choice point for two clauses: write_reg_2_1 runs first, and write_reg_2_con_0_1 is kept
 * for backtracking.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_reg_2_con_0 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
	return engine.jtry2(PRED_write_reg_2.write_reg_2_1,
			    PRED_write_reg_2.write_reg_2_con_0_1);
    }
}
