package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;

import java.io.PrintStream;

/**
 * halt: ends the program with exit status 0, once what was written to its output streams is out.
 */
public final class PRED_halt_0 extends Predicate {
    public PRED_halt_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // System.exit does not flush. Streams opened by open/3 have no automatic flushing, so
        // their buffered text would be lost.
        System.out.flush();
        for (Object s : PRED_open_3.STREAMS.values())
            if (s instanceof PrintStream)
                ((PrintStream) s).flush();
        System.exit(0);
        // Not reached after System.exit; exec must still return an Operation.
        return cont;
    }
}
