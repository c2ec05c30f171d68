/*
 * Writes a newline to user_output by passing control to PRED_nl_1 with that stream and this goal's
 * own continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * nl: a new line on standard output.
 */
public final class PRED_nl_0 extends Predicate {
    public PRED_nl_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_nl_1(PRED_open_3.USER_OUTPUT, cont);
    }
}
