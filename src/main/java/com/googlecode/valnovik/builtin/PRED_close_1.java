/*
 * Takes the stream handle out of the open-stream table and closes it, unwrapping an Input to its
 * underlying in first; an IOException from close is ignored.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.io.Closeable;
import java.io.IOException;

/**
 * close(Stream).
 */
public final class PRED_close_1 extends Predicate.P1 {
    public PRED_close_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Removal comes first, so the handle is unregistered even when closing then fails.
        Object s = PRED_open_3.STREAMS.remove(arg1.dereference());
        // A handle missing from the table, including one already closed, throws the stream error.
        if (s == null)
            throw PRED_open_3.streamError(arg1.dereference());
        try {
            (s instanceof PRED_open_3.Input ? ((PRED_open_3.Input) s).in : (Closeable) s).close();
        } catch (IOException e) {
            // the stream is gone either way
        }
        return cont;
    }
}
