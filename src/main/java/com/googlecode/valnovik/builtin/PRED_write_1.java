/*
 * Writes a term to the stream PRED_open_3.USER_OUTPUT by returning a write_term/3 goal with
 * write/2's option list, so output is unquoted and numbervars(true) applies.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * write(Term) to standard output.
 */
public final class PRED_write_1 extends Predicate.P1 {
    public PRED_write_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_write_term_3(PRED_open_3.USER_OUTPUT, arg1, PRED_write_2.OPTIONS, cont);
    }
}
