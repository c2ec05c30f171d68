package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Turns debugging on, so the calls of the predicates with a spy point are printed.
 */
public final class PRED_debug_0 extends Predicate {
    public PRED_debug_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // A static flag, so debugging is turned on for every engine at once.
        PRED_trace_0.debugging = true;
        return cont;
    }
}
