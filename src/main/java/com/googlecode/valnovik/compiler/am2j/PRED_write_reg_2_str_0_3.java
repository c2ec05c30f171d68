/*
 * After clause 5 fails, clause 6 runs, with write_reg_2_str_0_4 as the next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_reg_2_str_0_3 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_write_reg_2.write_reg_2_6, PRED_write_reg_2.write_reg_2_str_0_4);
    }
}
