package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.NumberTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * X @< Y.
 */
public final class PRED_$before_2 extends Predicate.P2 {
    public PRED_$before_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        if (order(arg1, arg2) >= 0)
            return engine.fail();
        return cont;
    }

    /**
     * Compares in the standard order of terms: variables (by age), numbers (by value, a float
     * before the equal integer), atoms (alphabetically), then compound terms by arity, name and
     * arguments from the left.
     */
    static int order(Term x, Term y) {
        // The last arguments are compared in the loop, so a long list does not use the stack.
        for (;;) {
            x = x.dereference();
            y = y.dereference();
            // A difference in rank decides at once, and x == y means the same object, which orders
            // equal.
            int c = Integer.compare(rank(x), rank(y));
            if (c != 0 || x == y)
                return c;
            if (x.isVariable())
                return Integer.compare(x.hashCode(), y.hashCode());
            if (x.isSymbol())
                return ((SymbolTerm) x).name().compareTo(((SymbolTerm) y).name());
            if (rank(x) == 1) {
                c = ((NumberTerm) x).arithCompareTo((NumberTerm) y);
                // For equal values the float comes first: 1.0 before 1, because
                // Boolean.compare(false, true) is negative.
                return c != 0 ? c : Boolean.compare(x.isInteger(), y.isInteger());
            }
            Term[] a = args(x);
            Term[] b = args(y);
            // Arity is compared first and name second, so foo(a) comes before bar(a, b).
            c = a.length != b.length ? Integer.compare(a.length, b.length) : name(x).compareTo(name(y));
            // All arguments but the last are compared by recursion, and the last is compared by
            // the next pass of the loop.
            for (int i = 0; c == 0 && i < a.length - 1; i++)
                c = order(a[i], b[i]);
            if (c != 0)
                return c;
            x = a[a.length - 1];
            y = b[b.length - 1];
        }
    }

    private static int rank(Term t) {
        // The ranks are 0 for a variable, 1 for a number, 2 for an atom, and 3 for anything else,
        // including list cells.
        return t.isVariable() ? 0 : t.isInteger() || t.isDouble() ? 1 : t.isSymbol() ? 2 : 3;
    }

    /** The arguments of a compound term, a list cell's being its head and tail; null for any other term. */
    static Term[] args(Term t) {
        return t.isStructure() ? ((StructureTerm) t).args()
            : t.isList() ? new Term[] {((ListTerm) t).car(), ((ListTerm) t).cdr()} : null;
    }

    static String name(Term t) {
        // A list cell takes the name "." so it orders by name against other compounds of arity 2.
        return t.isList() ? "." : ((StructureTerm) t).functor().name();
    }
}
