/*
 * Calls engine.setB0, then switch_on_term picks one of six targets: the second, third and fifth go
 * straight to $op_atom_list_2_1, while var tries clauses 1-3, con 1-2, lis 1 and 3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$op_atom_list_2_top extends Operation {
    public Operation exec(Prolog engine) {
        engine.setB0();
        return engine.switch_on_term(PRED_$op_atom_list_2.$op_atom_list_2_var, PRED_$op_atom_list_2.$op_atom_list_2_1, PRED_$op_atom_list_2.$op_atom_list_2_1,
            PRED_$op_atom_list_2.$op_atom_list_2_con, PRED_$op_atom_list_2.$op_atom_list_2_1, PRED_$op_atom_list_2.$op_atom_list_2_lis);
    }
}
