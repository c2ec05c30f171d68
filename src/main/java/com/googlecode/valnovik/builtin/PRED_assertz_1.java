package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;

/**
 * Adds a copy of the clause a1 after the other clauses of its predicate.
 */
public final class PRED_assertz_1 extends Predicate.P1 {
    static final SymbolTerm CALL = SymbolTerm.intern("call", 1);

    public PRED_assertz_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return store(engine, arg1, false, new StructureTerm(SymbolTerm.intern("assertz", 1), new Term[] {arg1}), cont);
    }

    /**
     * Stores a copy of the clause t in the database of its package, before the other clauses of
     * its predicate where first holds; goal is the one that errors name. An unbound body is
     * stored as call(Body). The list of a predicate is replaced, never changed, so a clause/2 or
     * retract/1 that is running goes on with the clauses it started with.
     */
    static Operation store(Prolog engine, Term t, boolean first, Term goal, Operation cont) {
        // c[0] is the package, c[1] the head and c[2] the body.
        Term[] c = PRED_$clause_internal_5.parse(t);
        Operation error = PRED_$clause_internal_5.illegal(c, goal, cont);
        if (error != null)
            return error;
        // An unbound body is wrapped so the stored clause stays callable: assertz((p :- G)) stores
        // p :- call(G).
        Term body = c[2].isVariable() ? new StructureTerm(CALL, new Term[] {c[2]}) : c[2];
        // A body outside package user is rewritten by $localize_body in a separate engine, and the
        // result is read through local.
        if (c[0] != PRED_$new_internal_database_1.USER) {
            VariableTerm local = new VariableTerm(engine);
            new Query(new Prolog(), Query.BUILTIN, "$localize_body", body, c[0], local).next();
            body = local;
        }
        // Copied so that later bindings of the caller's variables leave the stored clause
        // unchanged; the identity map keeps shared variables shared.
        Term clause = PRED_$clause_internal_5.copy(new StructureTerm(PRED_$clause_internal_5.NECK, new Term[] {c[1], body}),
                                                   new IdentityHashMap<Term, Term>(), engine);
        LinkedHashMap<Term, Term> db = PRED_$new_internal_database_1.table(c[0]);
        Term key = PRED_$clause_internal_5.key(c[1]);
        Term list = db.get(key);
        if (first) {
            // A new cell is put in front of the old list, which is left as it was.
            db.put(key, new ListTerm(clause, list == null ? PRED_$clause_internal_5.NIL : list));
            return cont;
        }
        // Appending copies the cells into a new list, because the old list must stay as it is.
        ArrayList<Term> clauses = new ArrayList<Term>();
        for (; list != null && list.isList(); list = ((ListTerm) list).cdr())
            clauses.add(((ListTerm) list).car());
        clauses.add(clause);
        db.put(key, PRED_$clause_internal_5.list(clauses));
        return cont;
    }
}
