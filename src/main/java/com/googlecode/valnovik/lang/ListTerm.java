/*
 * A list cell whose spine is walked in loops rather than by recursion on the tail. Groundness,
 * unification, equality, hashing and printing each follow the dereferenced cdr until the tail is
 * no longer a cell, then deal with that tail on its own. Elements are still handled recursively.
 */
package com.googlecode.valnovik.lang;

/**
 * A list cell '.'(Car, Cdr).
 */
public final class ListTerm extends Term {
    private final Term car;
    private final Term cdr;

    public ListTerm(Term car, Term cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public Term car() {
        return car;
    }

    public Term cdr() {
        return cdr;
    }

    public boolean isList() {
        return true;
    }

    public boolean isGround() {
        // For [a|T] with T unbound, the loop checks a, stops at T, and T.isGround() gives false.
        Term t = this;
        for (; t.isList(); t = ((ListTerm) t).cdr.dereference())
            if (!((ListTerm) t).car.isGround())
                return false;
        return t.isGround();
    }

    boolean unifyValue(Term t, Trail trail) {
        Term a = this;
        // The tails are followed in a loop, so a long list does not use the stack.
        while (a.isList() && t.isList()) {
            if (!((ListTerm) a).car.unify(((ListTerm) t).car, trail))
                return false;
            a = ((ListTerm) a).cdr.dereference();
            t = ((ListTerm) t).cdr.dereference();
        }
        // a is still a cell, so t ran out first: only an unbound t can take the rest of the list,
        // and a bound tail such as an atom fails.
        if (a.isList())
            return t.isVariable() && a.unify(t, trail);
        return a.unify(t, trail);
    }

    public boolean equals(Object o) {
        Term a = this;
        Term t = o instanceof Term ? ((Term) o).dereference() : null;
        while (a.isList() && t != null && t.isList()) {
            if (!((ListTerm) a).car.dereference().equals(((ListTerm) t).car.dereference()))
                return false;
            a = ((ListTerm) a).cdr.dereference();
            t = ((ListTerm) t).cdr.dereference();
        }
        return !a.isList() && a.equals(t);
    }

    /**
     * Walks the same dereferenced spine as equals, so equal lists get the same hash.
     */
    public int hashCode() {
        int h = 1;
        Term t = this;
        for (; t.isList(); t = ((ListTerm) t).cdr.dereference())
            h = 31 * h + ((ListTerm) t).car.dereference().hashCode();
        return 31 * h + t.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("[").append(car.dereference());
        Term t = cdr.dereference();
        for (; t.isList(); t = ((ListTerm) t).cdr.dereference())
            sb.append(',').append(((ListTerm) t).car.dereference());
        // A proper list prints as [a,b]; any other tail goes after a bar, as [a|T] or [a|b].
        if (!t.equals(SymbolTerm.intern("[]")))
            sb.append('|').append(t);
        return sb.append(']').toString();
    }
}
