package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;

/**
 * Removes every clause whose head unifies with a1 (Head or Pkg:Head). The predicate is left
 * known with no clauses, so calling it then fails.
 */
public final class PRED_retractall_1 extends Predicate.P1 {
    public PRED_retractall_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term[] c = PRED_$clause_internal_5.parse(arg1);
        Operation error = PRED_$clause_internal_5.illegal(c, new StructureTerm(SymbolTerm.intern("retractall", 1), new Term[] {arg1}), cont);
        if (error != null)
            return error;
        LinkedHashMap<Term, Term> db = PRED_$new_internal_database_1.table(c[0]);
        // Clauses are stored under the head's key, so only that one list is searched.
        Term key = PRED_$clause_internal_5.key(c[1]);
        ArrayList<Term> kept = new ArrayList<Term>();
        for (Term l = db.get(key); l != null && l.isList(); l = ((ListTerm) l).cdr()) {
            Term stored = ((ListTerm) l).car();
            // Both sides are fresh copies, so the bindings of the test reach no term of the caller.
            Term head = PRED_$clause_internal_5.copy(c[1], new IdentityHashMap<Term, Term>(), engine);
            // args()[0] of a stored clause is its head. Clauses that do not match are kept in
            // their order.
            if (!head.unify(PRED_$clause_internal_5.copy(((StructureTerm) stored).args()[0], new IdentityHashMap<Term, Term>(), engine), engine.trail))
                kept.add(stored);
        }
        // Put even when nothing matched, which leaves the predicate known with an empty list.
        db.put(key, PRED_$clause_internal_5.list(kept));
        return cont;
    }
}
