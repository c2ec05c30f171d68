/*
 * Always fails: exec hands control to the engine's failure path and never returns its
 * continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;

public final class PRED_fail_0 extends Predicate {
    public PRED_fail_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return engine.fail();
    }
}
