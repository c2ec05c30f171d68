/*
 * A logic variable: ref is null while it is unbound. bind sets ref and pushes the variable on the
 * trail so that undo can clear it. serial comes from the engine's counter and names and hashes an
 * unbound variable.
 */
package com.googlecode.valnovik.lang;

public final class VariableTerm extends Term {
    private Term ref;
    private final long serial;

    public VariableTerm(Prolog engine) {
        serial = ++engine.variables;
    }

    public Term dereference() {
        Term t = this;
        // Follows a chain of bound variables: X bound to Y, and Y bound to a, gives a.
        while (t instanceof VariableTerm && ((VariableTerm) t).ref != null)
            t = ((VariableTerm) t).ref;
        return t;
    }

    public boolean isVariable() {
        return ref == null;
    }

    public boolean isGround() {
        return ref != null && ref.isGround();
    }

    public void bind(Term t, Trail trail) {
        ref = t;
        trail.push(this);
    }

    void unbind() {
        ref = null;
    }

    public boolean equals(Object o) {
        Term t = dereference();
        // An unbound variable equals only a term that dereferences to this very variable; a bound
        // one compares as its value.
        return t == this ? o instanceof Term && ((Term) o).dereference() == this : t.equals(o);
    }

    public int hashCode() {
        Term t = dereference();
        return t == this ? Long.hashCode(serial) : t.hashCode();
    }

    public String toString() {
        Term t = dereference();
        return t == this ? "_G" + serial : t.toString();
    }
}
