/*
 * Resolves the stream from the first argument and evaluates the count as an arithmetic expression.
 * It then prints that many spaces and flushes before going on with the continuation; a non-integer
 * result raises IllegalTypeException.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.NumberTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.io.PrintStream;

/**
 * tab(Stream, N): N spaces, N an arithmetic expression.
 */
public final class PRED_tab_2 extends Predicate.P2 {
    public PRED_tab_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        PrintStream out = PRED_open_3.output(arg1);
        NumberTerm n = Arithmetic.evaluate(arg2);
        if (!n.isInteger())
            throw new IllegalTypeException("integer", n);
        // Counts down from the value, so zero or a negative count prints nothing, while tab(S,
        // 2+1) prints three spaces.
        for (int i = ((IntegerTerm) n).intValue(); i > 0; i--)
            out.print(' ');
        out.flush();
        return cont;
    }
}
