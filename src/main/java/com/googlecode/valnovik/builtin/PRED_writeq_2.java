/*
 * Delegates writeq/2 to write_term/3 with the shared list [quoted(true), numbervars(true)], built
 * once at class load through PRED_write_2.options. Output therefore keeps atom quoting and prints
 * '$VAR'(N) terms as variable names.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * writeq(Stream, Term): atoms quoted where needed to read back.
 */
public final class PRED_writeq_2 extends Predicate.P2 {
    static final Term OPTIONS = PRED_write_2.options("quoted", "numbervars");

    public PRED_writeq_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_write_term_3(arg1, arg2, OPTIONS, cont);
    }
}
