/*
 * Removes a matching stored clause each time PRED_$clause_internal_5 matches a1, through a
 * continuation that drops the entry bound to ref. An ill-formed a1 gets the error operation that
 * illegal returns instead.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Removes the first clause that unifies with a1 (Head, Head :- Body, or either under Pkg:), and
 * the next one on each backtrack, from the clauses there were when it began.
 */
public final class PRED_retract_1 extends Predicate.P1 {
    public PRED_retract_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // c[0] is passed to table, c[1] gives the key, and c[1] with c[2] forms the Head :- Body
        // pattern to match.
        final Term[] c = PRED_$clause_internal_5.parse(arg1);
        Operation error = PRED_$clause_internal_5.illegal(c, new StructureTerm(SymbolTerm.intern("retract", 1), new Term[] {arg1}), cont);
        if (error != null)
            return error;
        final Term key = PRED_$clause_internal_5.key(c[1]);
        // The matching goal fills ref; the identity test below removes only that stored entry,
        // even when another clause is equal to it.
        final Term ref = new VariableTerm(engine);
        return new PRED_$clause_internal_5(c[0], key, c[1],
            new StructureTerm(PRED_$clause_internal_5.NECK, new Term[] {c[1], c[2]}), ref, new Operation() {
                public Operation exec(Prolog engine) {
                    LinkedHashMap<Term, Term> db = PRED_$new_internal_database_1.table(c[0]);
                    ArrayList<Term> kept = new ArrayList<Term>();
                    // db.get(key) is null when nothing was ever stored under the key, which ends
                    // the loop at once.
                    for (Term l = db.get(key); l != null && l.isList(); l = ((ListTerm) l).cdr())
                        if (((ListTerm) l).car() != ref.dereference())
                            kept.add(((ListTerm) l).car());
                    // A new list is put under the key rather than cells being unlinked from the
                    // old one.
                    db.put(key, PRED_$clause_internal_5.list(kept));
                    return cont;
                }
            });
    }
}
