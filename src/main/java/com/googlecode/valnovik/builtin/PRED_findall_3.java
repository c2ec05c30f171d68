package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * The list of copies of a1, one for each solution of the goal a2, unified with a3.
 */
public final class PRED_findall_3 extends Predicate.P3 {
    public PRED_findall_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    /**
     * Each solution of the goal adds a copy of a1. Failing then asks for the next solution, until
     * none are left.
     */
    public Operation exec(Prolog engine) {
        final ArrayList<Term> found = new ArrayList<Term>();
        Operation collect = new Operation() {
            public Operation exec(Prolog engine) {
                // A fresh map per copy means no two collected terms share a variable. The copy
                // keeps what a1 was bound to when the solution was found.
                found.add(PRED_$clause_internal_5.copy(arg1, new IdentityHashMap<Term, Term>(), engine));
                return engine.fail();
            }
        };
        // Reached when the goal has no more solutions; the choice point it leaves from is dropped.
        Operation done = new Operation() {
            public Operation exec(Prolog engine) {
                return engine.trust(new PRED_$unify_2(arg3, PRED_$clause_internal_5.list(found), cont));
            }
        };
        return engine.jtry0(new PRED_call_1(arg2, collect), done);
    }
}
