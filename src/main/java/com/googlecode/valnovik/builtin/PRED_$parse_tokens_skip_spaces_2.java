/*
 * Drops the ' ' tokens at the front of a token list with the static skip method, then unifies what
 * is left with the second argument. The tokens after the first non-space are kept unchanged.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * skip_spaces(Tokens, Rest): Rest is Tokens without the layout tokens ' ' at its front.
 */
final class PRED_$parse_tokens_skip_spaces_2 extends Predicate.P2 {
    static final SymbolTerm SPACE = SymbolTerm.intern(" ");

    public PRED_$parse_tokens_skip_spaces_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Fails when Rest is already bound to a different list. Any binding made here is trailed,
        // so backtracking undoes it.
        if (!arg2.unify(skip(arg1), engine.trail))
            return engine.fail();
        return cont;
    }

    static Term skip(Term tokens) {
        Term l = tokens.dereference();
        // Compares each head by identity with the interned SPACE atom. The loop stops at the first
        // other token or at a tail that is not a list cell, e.g. [' ', ' ', a] gives [a] and []
        // gives [].
        while (l.isList() && ((ListTerm) l).car().dereference() == SPACE)
            l = ((ListTerm) l).cdr().dereference();
        return l;
    }
}
