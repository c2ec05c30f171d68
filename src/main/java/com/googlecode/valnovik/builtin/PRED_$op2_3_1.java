/*
 * First op/3 clause: when the third argument is a single atom, it commits and calls add_operators
 * with a one-element list.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// 1st clause
// op(P, T, N) :-
//    atom(N),
//    !,
//    add_operators([N], P, T).
final class PRED_$op2_3_1 extends Operation {
    public Operation exec(Prolog engine) {
        Term a2 = engine.areg1;
        Term a3 = engine.areg2;
        Term a4 = engine.areg3;
        Operation p1 = engine.cont;
        // The cut level is kept in a fresh variable bound to engine.B0 and read back before
        // cutting. If N is not an atom, the clause fails before the cut, so later clauses stay
        // open.
        Term a5 = new VariableTerm(engine);
        // remember the choice point level for the cut
        if (! a5.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
        //    atom(N),
        a4 = a4.dereference();
        if (! a4.isSymbol()) return engine.fail();
        //    !,
        Term a6 = a5.dereference();
        if (! a6.isInteger())
	    throw new IllegalTypeException("integer", a6);
        engine.cut(((IntegerTerm) a6).intValue());
        //    add_operators([N], P, T).
        a5 = new ListTerm(a4, PRED_$op2_3.NIL);
        return
	    new PRED_$add_operators_3(a5, a2, a3, p1);
    }
}
