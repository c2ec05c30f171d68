/*
 * Last link of the con chain: engine.trust gets only $op_atom_list_2_2, so the chain ends here.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$op_atom_list_2_con_1 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_$op_atom_list_2.$op_atom_list_2_2);
    }
}
