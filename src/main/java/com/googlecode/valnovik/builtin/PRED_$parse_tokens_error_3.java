/*
 * Turns the tokens still unread at a parse error into one text and throws it inside a syntax error
 * term. exec builds the text, and the static error method wraps the message and the text in a
 * BuiltinException.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * error(Message, Tokens, Rest): throws syntax_error(Message, before(Text)), where Text shows the
 * tokens left at the point of the error.
 */
final class PRED_$parse_tokens_error_3 extends Predicate.P3 {
    static final SymbolTerm SYNTAX_ERROR = SymbolTerm.intern("syntax_error", 2);
    static final SymbolTerm BEFORE = SymbolTerm.intern("before", 1);

    public PRED_$parse_tokens_error_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        StringBuilder sb = new StringBuilder();
        // The walk stops at the first tail that is not a list cell, so an unbound or improper tail
        // simply ends the text.
        for (Term l = arg2.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference()) {
            Term t = ((ListTerm) l).car().dereference();
            // A structured token adds only its last argument, e.g. a token f(a, b) adds the text
            // of b.
            if (t.isStructure()) {
                Term[] args = ((StructureTerm) t).args();
                t = args[args.length - 1].dereference();
            }
            // Texts are joined with no separator, and the space token is kept, so tokens [a, ' ',
            // b] give "a b".
            sb.append(t.isSymbol() ? ((SymbolTerm) t).name() : t.toString());
        }
        throw error(arg1, sb.toString());
    }

    static BuiltinException error(Term message, String place) {
        return new BuiltinException(new StructureTerm(SYNTAX_ERROR, new Term[] {message,
            new StructureTerm(BEFORE, new Term[] {SymbolTerm.intern(place)})}));
    }
}
