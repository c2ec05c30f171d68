/*
 * Tests a term against a named type without binding anything: exec dereferences both arguments,
 * then continues on a match or fails.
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
 * Whether a2 is of the type a1, a type name of the errors: atom, atomic, integer, float, number,
 * compound, callable, var, nonvar, character, list or predicate_indicator. Any other type fails.
 */
final class PRED_$match_type_2 extends Predicate.P2 {
    public PRED_$match_type_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Dereferencing first makes a bound variable count as its value, so a variable bound to
        // foo passes atom and only a free one passes var.
        return is(arg1.dereference(), arg2.dereference()) ? cont : engine.fail();
    }

    private static boolean is(Term type, Term t) {
        // A type that is not an atom, such as an unbound variable, fails instead of raising an
        // error.
        if (!type.isSymbol())
            return false;
        switch (((SymbolTerm) type).name()) {
        case "atom": return t.isSymbol();
        case "atomic": return t.isSymbol() || t.isInteger() || t.isDouble();
        case "integer": return t.isInteger();
        case "float": return t.isDouble();
        case "number": return t.isInteger() || t.isDouble();
        // Lists count as compound because a list cell is its own term class here, not a structure.
        case "compound": return t.isStructure() || t.isList();
        case "callable": return t.isSymbol() || t.isStructure() || t.isList();
        case "var": return t.isVariable();
        case "nonvar": return !t.isVariable();
        // Counts code points rather than chars, so an atom of one supplementary character, two
        // UTF-16 units, still passes.
        case "character": return t.isSymbol() && ((SymbolTerm) t).name().codePointCount(0, ((SymbolTerm) t).name().length()) == 1;
        case "list":
            // Walks the cdr links to the tail: [a,b] ends at [] and passes, while [a|T] stops at
            // the variable T and fails.
            for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
                ;
            return t == SymbolTerm.intern("[]");
        case "predicate_indicator":
            return t.isStructure() && ((StructureTerm) t).functor() == SymbolTerm.intern("/", 2)
                && ((StructureTerm) t).args()[0].dereference().isSymbol()
                && ((StructureTerm) t).args()[1].dereference().isInteger();
        default: return false;
        }
    }
}
