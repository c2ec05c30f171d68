package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * pl2am_member(X, Xs): X unifies with an element of Xs, one solution per element on
 * backtracking.
 */
final class PRED_pl2am_member_2 extends Predicate.P2 {
    /** Set on the alternative that resumes at a later element: it first drops its choice point. */
    private final boolean resumed;

    public PRED_pl2am_member_2(Term a1, Term a2, Operation cont) {
        this(a1, a2, cont, false);
    }

    private PRED_pl2am_member_2(Term a1, Term a2, Operation cont, boolean resumed) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
        this.resumed = resumed;
    }

    public Operation exec(Prolog engine) {
        // The resumed alternative drops its own choice point before it makes one for the later
        // elements.
        if (resumed)
            engine.trust(null);
        Term t = arg2.dereference();
        if (!t.isList())
            return engine.fail();
        Term rest = ((ListTerm) t).cdr().dereference();
        Operation first = new PRED_$unify_2(arg1, ((ListTerm) t).car(), cont);
        // The last element leaves no choice point. An unbound tail ends the search and is never
        // extended.
        return rest.isList() ? engine.jtry0(first, new PRED_pl2am_member_2(arg1, rest, cont, true)) : first;
    }
}
