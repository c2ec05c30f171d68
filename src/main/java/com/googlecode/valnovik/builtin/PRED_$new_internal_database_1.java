package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Makes sure that the database of the package a1 exists, binding an unbound a1 to user. The
 * tables of hash_get/3, hash_put/3, hash_contains_key/2 and hash_keys/2 are kept here by name; the
 * database of a package is the table named by the package atom, from Name/Arity to the list of
 * that predicate's clauses.
 */
final class PRED_$new_internal_database_1 extends Predicate.P1 {
    static final SymbolTerm USER = SymbolTerm.intern("user");
    /**
     * This map is static, so it is shared by every engine. Keys are dereferenced names, and
     * nothing here ever removes one.
     */
    private static final HashMap<Term, LinkedHashMap<Term, Term>> TABLES = new HashMap<Term, LinkedHashMap<Term, Term>>();

    public PRED_$new_internal_database_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term a1 = arg1.dereference();
        // An unbound package defaults to user. The binding goes on the trail, so backtracking
        // undoes it.
        if (a1.isVariable())
            ((VariableTerm) a1).bind(a1 = USER, engine.trail);
        table(a1);
        return cont;
    }

    /**
     * Creates the table on first use, so callers never get null.
     */
    static LinkedHashMap<Term, Term> table(Term name) {
        name = name.dereference();
        LinkedHashMap<Term, Term> t = TABLES.get(name);
        if (t == null)
            TABLES.put(name, t = new LinkedHashMap<Term, Term>());
        return t;
    }
}
