/*
 * Enumerates list elements on backtracking. Each run unifies the first argument with the head and
 * leaves a choice point that runs the goal again on the tail. A non-list, such as [], fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * member(X, List): X is each element of List in turn, on backtracking.
 */
final class PRED_$builtin_member_2 extends Predicate.P2 {
    /**
     * Rebuilds the goal from the registers saved by jtry2 and drops that choice point with trust
     * before running it.
     */
    private static final Operation NEXT = new Operation() {
        public Operation exec(Prolog engine) {
            return engine.trust(new PRED_$builtin_member_2(engine.areg1, engine.areg2, engine.cont));
        }
    };

    public PRED_$builtin_member_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term l = arg2.dereference();
        if (!l.isList())
            return engine.fail();
        engine.areg1 = arg1;
        engine.areg2 = ((ListTerm) l).cdr();
        engine.cont = cont;
        engine.jtry2(null, NEXT);
        if (!arg1.unify(((ListTerm) l).car(), engine.trail))
            return engine.fail();
        return cont;
    }
}
