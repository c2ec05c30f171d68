/*
 * Always succeeds without binding anything: exec just returns the continuation, so the engine goes
 * straight on to the next goal.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;

public final class PRED_true_0 extends Predicate {
    public PRED_true_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return cont;
    }
}
