/*
 * Entry of write_inline_exp/3: setB0 sets the cut level, then switch_on_term chooses by the first
 * argument: a variable goes to _1, the second and third cases go straight to clause 17, and
 * constants, structures and lists go to _con, _str and _lis.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_inline_exp_3_top extends Operation {
    @Override
    public Operation exec(Prolog engine) {
        engine.setB0();
        return engine.switch_on_term(PRED_write_inline_exp_3.write_inline_exp_3_1, PRED_write_inline_exp_3.write_inline_exp_3_17, PRED_write_inline_exp_3.write_inline_exp_3_17, PRED_write_inline_exp_3.write_inline_exp_3_con, PRED_write_inline_exp_3.write_inline_exp_3_str, PRED_write_inline_exp_3.write_inline_exp_3_lis);
    }
}
