/*
 * Builds the Prolog error term type_error(Type, Culprit), with the type name as an atom.
 */
package com.googlecode.valnovik.lang;

public class IllegalTypeException extends BuiltinException {
    public IllegalTypeException(String type, Term culprit) {
        super(new StructureTerm(SymbolTerm.intern("type_error", 2),
                                new Term[] {SymbolTerm.intern(type), culprit}));
    }
}
