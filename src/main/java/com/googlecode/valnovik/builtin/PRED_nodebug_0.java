package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Turns tracing and debugging off: no goal is printed, spy points or not.
 */
public final class PRED_nodebug_0 extends Predicate {
    public PRED_nodebug_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // These are static flags, so the change applies to every engine in this JVM.
        PRED_trace_0.tracing = PRED_trace_0.debugging = false;
        return cont;
    }
}
