/*
 * Writes a clause head quoted with writeq, wrapped as Package:Head unless the package argument
 * dereferences to the user atom.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * '$write_dynamic_head'(Package, Head): writes the head of a listed clause, qualified by its
 * package unless that is user.
 */
final class PRED_$write_dynamic_head_2 extends Predicate.P2 {
    static final SymbolTerm USER = SymbolTerm.intern("user");
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);

    public PRED_$write_dynamic_head_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term p = arg1.dereference();
        // The test is by reference on the interned user atom, so an unbound package is not user
        // and is written as a Package: prefix.
        if (p == USER)
            return new PRED_writeq_1(arg2, cont);
        return new PRED_writeq_1(new StructureTerm(COLON, new Term[] {p, arg2}), cont);
    }
}
