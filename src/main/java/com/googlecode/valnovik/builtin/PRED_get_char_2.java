/*
 * Reads one character from the stream named by the first argument and unifies it with the second,
 * either as a one-character atom or as end_of_file.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * get_char(Stream, Char): the next character of the stream as an atom, or end_of_file at its end.
 */
public final class PRED_get_char_2 extends Predicate.P2 {
    public PRED_get_char_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term c = arg2.dereference();
        // A bound second argument is checked before anything is read: if PRED_current_op_3.once
        // with the "$dummy_29_builtins.pl" name and that term returns false, a type error
        // in_character is raised.
        if (!c.isVariable() && !PRED_current_op_3.once(engine, "$dummy_29_builtins.pl", c))
            throw new IllegalTypeException("in_character", c);
        int next = PRED_open_3.input(arg1).read();
        // read returns -1 at the end of the input, which becomes end_of_file; the character is
        // consumed even if the unification then fails.
        if (!c.unify(next == -1 ? PRED_read_2.END_OF_FILE : SymbolTerm.intern(String.valueOf((char) next)), engine.trail))
            return engine.fail();
        return cont;
    }
}
