/*
 * Indexes write_reg on its first argument by handing the con table and write_reg_2_int to the
 * engine's hash switch.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_reg_2_con extends Operation {
    @Override
    public Operation exec(Prolog engine) {
	return engine.switch_on_hash(PRED_write_reg_2.con,
				     PRED_write_reg_2.write_reg_2_int);
    }
}
