/*
 * Calls engine.retry with alternative $op2_3_2 and next link $op2_3_sub_2, which trusts $op2_3_3
 * as the final alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$op2_3_sub_1 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_$op2_3.$op2_3_2, PRED_$op2_3.$op2_3_sub_2);
    }
}
