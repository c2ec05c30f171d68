/*
 * Reads one term from the user input stream by handing the same argument and continuation to
 * read/2 on PRED_open_3.USER_INPUT.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * read(Term) from standard input.
 */
public final class PRED_read_1 extends Predicate.P1 {
    public PRED_read_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_read_2(PRED_open_3.USER_INPUT, arg1, cont);
    }
}
