/*
 * Opens the var chain with engine.jtry2 on $op_specifier_2_1; var_1 through var_4 then retry
 * clauses 2 to 5 in turn.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$op_specifier_2_var extends Operation {
    public Operation exec(Prolog engine) {
        return engine.jtry2(PRED_$op_specifier_2.$op_specifier_2_1, PRED_$op_specifier_2.$op_specifier_2_var_1);
    }
}
