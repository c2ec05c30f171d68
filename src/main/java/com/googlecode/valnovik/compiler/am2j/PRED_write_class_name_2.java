package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * write_class_name(Label, Out): writes the class of a label. Name/Arity is the entry
 * PRED_name_arity, with the name encoded by pred_encoding/3; Label+Suffix is the class of Label
 * followed by _Suffix; a list is taken as the codes of a class name that is already encoded.
 */
final class PRED_write_class_name_2 extends Predicate.P2 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm SLASH = SymbolTerm.intern("/", 2);
    static final SymbolTerm PLUS = SymbolTerm.intern("+", 2);
    static final SymbolTerm UNDERSCORE = SymbolTerm.intern("_");
    static final ListTerm INVALID_LABEL = new ListTerm(SymbolTerm.intern("is"), new ListTerm(SymbolTerm.intern("an"),
        new ListTerm(SymbolTerm.intern("invalid"), new ListTerm(SymbolTerm.intern("label"), NIL))));

    public PRED_write_class_name_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    /** The codes of s followed by the list tail. */
    static Term codesOf(String s, Term tail) {
        // Built from the end so the codes keep the order of s; the tail is shared, not copied.
        for (int i = s.length() - 1; i >= 0; i--)
            tail = new ListTerm(new IntegerTerm(s.charAt(i)), tail);
        return tail;
    }

    /** The text of a list of codes. */
    static String text(Term codes) {
        StringBuilder sb = new StringBuilder();
        // Stops at the first tail that is not a list. Each element must be an integer code.
        for (Term t = codes.dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference())
            sb.append((char) ((IntegerTerm) ((ListTerm) t).car().dereference()).intValue());
        return sb.toString();
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        // A list is taken as already encoded and is written as one symbol.
        if (t.isList())
            return new PRED_write_2(arg2, SymbolTerm.intern(text(t)), cont);
        if (t.isStructure()) {
            StructureTerm s = (StructureTerm) t;
            Term[] a = s.args();
            // The continuations run in order: the class of Label, then _, then Suffix as written.
            if (s.functor() == PLUS)
                return new PRED_write_class_name_2(a[0], arg2,
                    new PRED_write_2(arg2, UNDERSCORE, new PRED_write_2(arg2, a[1], cont)));
            // Name must be an atom and Arity an integer; anything else falls through to the error.
            if (s.functor() == SLASH && a[0].dereference().isSymbol() && a[1].dereference().isInteger()) {
                Term encoded = new VariableTerm(engine);
                // Once pred_encoding binds Encoded, it is a list, so this call takes the list
                // branch.
                Operation write = new PRED_write_class_name_2(codesOf("PRED_", encoded), arg2, cont);
                // The tail is _ followed by the arity's text. For example, foo/2 gives PRED_, then
                // the encoded foo, then _2.
                return new PRED_pred_encoding_3(codesOf(((SymbolTerm) a[0].dereference()).name(), NIL), encoded,
                    codesOf("_" + a[1].dereference(), NIL), write);
            }
        }
        // An unbound label or any other term is reported as [Label, is, an, invalid, label], and
        // then the call fails.
        return new PRED_am2j_error_1(new ListTerm(t, INVALID_LABEL), new PRED_fail_0(cont));
    }
}
