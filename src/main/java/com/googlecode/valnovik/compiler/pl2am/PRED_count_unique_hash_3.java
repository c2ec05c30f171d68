package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import java.util.ArrayList;
import java.util.List;

/**
 * count_unique_hash(Clauses, N, Keys): Keys are the distinct hash keys of the first arguments of
 * Clauses ([[Label, FirstArg]|...]) in order, and N is how many there are.
 */
final class PRED_count_unique_hash_3 extends Predicate.P3 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    public PRED_count_unique_hash_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // Keys keep first-seen order and drop repeats by equals; e.g. first arguments a, X, b, a
        // give Keys [a, b] and N = 2.
        ArrayList<Term> keys = new ArrayList<Term>();
        for (Term c : elements(arg1)) {
            Term k = key(c);
            if (k != null && !keys.contains(k))
                keys.add(k);
        }
        // N is unified only after the whole list is scanned; a bound N that differs fails.
        if (!arg2.unify(new IntegerTerm(keys.size()), engine.trail) || !arg3.unify(list(keys, NIL), engine.trail))
            return engine.fail();
        return cont;
    }

    static ArrayList<Term> elements(Term list) {
        ArrayList<Term> a = new ArrayList<Term>();
        // Stops at the first tail that is not a list cell; elements are stored dereferenced.
        for (Term t = list.dereference(); t.isList(); t = ((ListTerm) t).cdr().dereference())
            a.add(((ListTerm) t).car().dereference());
        return a;
    }

    static Term list(List<Term> a, Term tail) {
        for (int i = a.size() - 1; i >= 0; i--)
            tail = new ListTerm(a.get(i), tail);
        return tail;
    }

    static Term label(Term clause) {
        return ((ListTerm) clause.dereference()).car();
    }

    /**
     * The first argument of a clause [Label, FirstArg] as a switch_on_hash key: the atom or number
     * itself, Name/Arity for a structure; null for a variable or a list, which are not hashed.
     */
    static Term key(Term clause) {
        // Each clause must be a list of at least two elements.
        Term a = elements(clause).get(1);
        if (a.isStructure()) {
            SymbolTerm f = ((StructureTerm) a).functor();
            // Only the name and arity count: f(x, y) and f(a, b) give the same key f/2.
            return new StructureTerm(SymbolTerm.intern("/", 2),
                new Term[] {SymbolTerm.intern(f.name()), new IntegerTerm(f.arity())});
        }
        // Variables and lists get null, which exec leaves out of Keys.
        return a.isVariable() || a.isList() ? null : a;
    }

    /** The switch_on_term tag of the first argument of a clause; var for a variable. */
    static String tag(Term clause) {
        Term a = elements(clause).get(1);
        // Atoms and anything not matched above fall to con.
        return a.isVariable() ? "var" : a.isInteger() ? "int" : a.isDouble() ? "flo" : a.isList() ? "lis"
            : a.isStructure() ? "str" : "con";
    }
}
