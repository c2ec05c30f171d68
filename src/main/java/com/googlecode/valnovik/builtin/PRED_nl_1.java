/*
 * Writes one line feed character to the print stream named by the first argument and flushes it at
 * once; an unbound or unknown stream term raises the error built by PRED_open_3.output.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.io.PrintStream;

/**
 * nl(Stream).
 */
public final class PRED_nl_1 extends Predicate.P1 {
    public PRED_nl_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        PrintStream out = PRED_open_3.output(arg1);
        out.print('\n');
        out.flush();
        return cont;
    }
}
