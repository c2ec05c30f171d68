/*
 * Starts the alternatives for a list first argument: jtry3 passes the three argument registers,
 * tries clause 3 and keeps lis_1 as the alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_lis extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.jtry3(PRED_write_inline_exp_3.write_inline_exp_3_3, PRED_write_inline_exp_3.write_inline_exp_3_lis_1);
    }
}
