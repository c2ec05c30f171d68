/*
 * Reverses by consing each element of Xs onto an accumulator that starts at []; Ys is unified only
 * after the walk has reached the end of Xs, and no choice point is left.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * pl2am_rev(Xs, Ys): Ys is the proper list Xs reversed.
 */
final class PRED_pl2am_rev_2 extends Predicate.P2 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    public PRED_pl2am_rev_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term r = NIL;
        Term t = arg1.dereference();
        for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
            r = new ListTerm(((ListTerm) t).car(), r);
        // A list ending in anything but [], an unbound tail included, fails; [a,b,c] gives
        // [c,b,a].
        if (t != NIL || !arg2.unify(r, engine.trail))
            return engine.fail();
        return cont;
    }
}
