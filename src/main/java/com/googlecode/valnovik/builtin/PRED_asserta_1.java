package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * Adds a copy of the clause a1 before the other clauses of its predicate.
 */
public final class PRED_asserta_1 extends Predicate.P1 {
    public PRED_asserta_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // true puts the clause first; the goal term names asserta/1 in any error.
        return PRED_assertz_1.store(engine, arg1, true, new StructureTerm(SymbolTerm.intern("asserta", 1), new Term[] {arg1}), cont);
    }
}
