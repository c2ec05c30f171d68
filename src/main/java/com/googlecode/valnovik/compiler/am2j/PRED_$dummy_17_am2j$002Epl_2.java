/*
 * Compares the modifier by reference with the interned atom public. On a match it returns a
 * write/2 goal that writes "public " to Out before going on; any other modifier goes straight to
 * the continuation.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * $dummy_17(Modifier, Out): writes "public " before the class of a public predicate, nothing for
 * any other modifier.
 */
final class PRED_$dummy_17_am2j$002Epl_2 extends Predicate.P2 {
    static final SymbolTerm PUBLIC = SymbolTerm.intern("public");
    /**
     * The trailing space is part of the atom, and write/2 prints an unquoted atom's name as it
     * stands.
     */
    static final SymbolTerm PUBLIC_TEXT = SymbolTerm.intern("public ");

    public PRED_$dummy_17_am2j$002Epl_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    @Override
    public Operation exec(Prolog engine) {
        return arg1.dereference() == PUBLIC ? new PRED_write_2(arg2, PUBLIC_TEXT, cont) : cont;
    }
}
