package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Turns tracing off; spy points still print while debugging is on.
 */
public final class PRED_notrace_0 extends Predicate {
    public PRED_notrace_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Only tracing changes. The debugging flag is left as it was.
        PRED_trace_0.tracing = false;
        return cont;
    }
}
