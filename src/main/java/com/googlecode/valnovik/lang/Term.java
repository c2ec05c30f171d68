package com.googlecode.valnovik.lang;

/**
 * A Prolog term. A variable stands for the term it is bound to; the other kinds are values.
 */
public abstract class Term {
    public Term dereference() {
        return this;
    }

    public boolean isVariable() {
        return false;
    }

    public boolean isSymbol() {
        return false;
    }

    public boolean isInteger() {
        return false;
    }

    public boolean isDouble() {
        return false;
    }

    public boolean isList() {
        return false;
    }

    public boolean isStructure() {
        return false;
    }

    public boolean isGround() {
        return true;
    }

    /**
     * Binds the variables of both terms so that they become equal; the bindings go on the trail.
     */
    public boolean unify(Term t, Trail trail) {
        Term a = dereference();
        Term b = t.dereference();
        // The same object after dereferencing, including one unbound variable on both sides: there
        // is nothing to bind.
        if (a == b)
            return true;
        // When both sides are unbound, a is bound to b.
        if (a.isVariable()) {
            ((VariableTerm) a).bind(b, trail);
            return true;
        }
        if (b.isVariable()) {
            ((VariableTerm) b).bind(a, trail);
            return true;
        }
        // Both are bound and are different objects, so the class of a decides how they are
        // compared.
        return a.unifyValue(b, trail);
    }

    /**
     * Unifies two bound terms of which this one is dereferenced.
     */
    boolean unifyValue(Term t, Trail trail) {
        // Atoms and numbers unify only when equal, so integer 1 and float 1.0 do not unify.
        return equals(t);
    }

    static boolean unifyArgs(Term[] a, Term[] b, Trail trail) {
        // Expects b to be at least as long as a; StructureTerm checks the functor, and with it the
        // arity, first.
        for (int i = 0; i < a.length; i++)
            if (!a[i].unify(b[i], trail))
                return false;
        return true;
    }

    static boolean argsEqual(Term[] a, Term[] b) {
        for (int i = 0; i < a.length; i++)
            if (!a[i].dereference().equals(b[i].dereference()))
                return false;
        return true;
    }
}
