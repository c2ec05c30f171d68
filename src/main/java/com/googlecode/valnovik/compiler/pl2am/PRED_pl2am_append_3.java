/*
 * Appends without leaving a choice point: the elements of Xs are gathered into a Java list, consed
 * in reverse order onto Ys, and the result is then unified with Zs.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * pl2am_append(Xs, Ys, Zs): Zs is the proper list Xs followed by Ys.
 */
final class PRED_pl2am_append_3 extends Predicate.P3 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    public PRED_pl2am_append_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        java.util.ArrayList<Term> xs = new java.util.ArrayList<Term>();
        Term t = arg1.dereference();
        for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
            xs.add(((ListTerm) t).car());
        // A partial list such as [a|T] with T unbound fails here instead of enumerating lengths.
        if (t != NIL)
            return engine.fail();
        // Ys is shared, not rebuilt: [1,2] and [3] give [1,2,3] by consing 2, then 1, onto it.
        Term r = arg2;
        for (int i = xs.size() - 1; i >= 0; i--)
            r = new ListTerm(xs.get(i), r);
        return arg3.unify(r, engine.trail) ? cont : engine.fail();
    }
}
