/*
 * Backtracking step of op_specifier/2: retry runs $op_specifier_2_6 and leaves
 * $op_specifier_2_var_6 as the next alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$op_specifier_2_var_5 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.retry(PRED_$op_specifier_2.$op_specifier_2_6, PRED_$op_specifier_2.$op_specifier_2_var_6);
    }
}
