/*
 * Moves on to clause 16 of write_inline_exp/3 for a constant first argument, with con_5 as the
 * alternative after it.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_con_4 extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_write_inline_exp_3.write_inline_exp_3_16, PRED_write_inline_exp_3.write_inline_exp_3_con_5);
    }
}
