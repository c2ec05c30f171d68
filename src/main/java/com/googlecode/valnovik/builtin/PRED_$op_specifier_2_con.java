/*
 * Dispatches with engine.switch_on_hash over the table PRED_$op_specifier_2.con, passing
 * PRED_$op_specifier_2.FAIL as its default target.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$op_specifier_2_con extends Operation {
    public Operation exec(Prolog engine) {
        return engine.switch_on_hash(PRED_$op_specifier_2.con, PRED_$op_specifier_2.FAIL);
    }
}
