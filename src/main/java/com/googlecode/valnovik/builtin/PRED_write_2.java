/*
 * Delegates write/2 to write_term/3 with a fixed option list holding only numbervars(true), so
 * atoms stay unquoted and '$VAR'(N) terms print as variable names.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * write(Stream, Term): unquoted, with operators.
 */
public final class PRED_write_2 extends Predicate.P2 {
    /**
     * Built once when the class loads and shared by every call, write/1 included.
     */
    static final Term OPTIONS = options("numbervars");

    public PRED_write_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return new PRED_write_term_3(arg1, arg2, OPTIONS, cont);
    }

    /** The option list [Name(true), ...]. */
    static Term options(String... names) {
        Term l = PRED_write_term_3.NIL;
        // Walks the names backwards so that consing keeps their order: options("quoted",
        // "numbervars") gives [quoted(true), numbervars(true)].
        for (int i = names.length - 1; i >= 0; i--)
            l = new ListTerm(new StructureTerm(SymbolTerm.intern(names[i], 1),
                new Term[] {PRED_write_term_3.TRUE}), l);
        return l;
    }
}
