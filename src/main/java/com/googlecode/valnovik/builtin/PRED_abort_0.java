package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;

/**
 * abort: ends the goal that the toplevel runs, which then reads the next.
 */
public final class PRED_abort_0 extends Predicate {
    public PRED_abort_0(Operation cont) {
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // It throws instead of returning cont, so no goal after abort runs; $aborted is the term
        // thrown.
        throw new BuiltinException(SymbolTerm.intern("$aborted"));
    }
}
