/*
 * Last alternative of a choice point: trust removes that choice point and then runs the operation
 * $dummy_12_builtins$002Epl_1_2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$dummy_12_builtins$002Epl_1_sub_1 extends Operation {
    public Operation exec(Prolog engine) {
        return engine.trust(PRED_$dummy_12_builtins$002Epl_1.$dummy_12_builtins$002Epl_1_2);
    }
}
