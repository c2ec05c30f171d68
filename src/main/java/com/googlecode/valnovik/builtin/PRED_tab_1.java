/*
 * Runs tab/1 by returning a tab/2 goal on the stream PRED_open_3.USER_OUTPUT with the same count
 * and continuation, so the spaces are written only when the engine runs that goal.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * tab(N): N spaces on standard output.
 */
public final class PRED_tab_1 extends Predicate.P1 {
    public PRED_tab_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_tab_2(PRED_open_3.USER_OUTPUT, arg1, cont);
    }
}
