/*
 * First op_atom_list/2 clause: if the input is unbound, it cuts away the remaining clauses and
 * then fails. A partial list such as [a|X] therefore fails when it reaches X, instead of having X
 * built into list cells.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// 1st clause
// op_atom_list(N, _) :-
//    var(N),
//    !,
//    fail.
final class PRED_$op_atom_list_2_1 extends Operation {
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation p1 = engine.cont;
        Term a3 = new VariableTerm(engine);
        // remember the choice point level for the cut
        if (! a3.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
        //    var(N),
        a1 = a1.dereference();
        // A bound input fails here, before the cut, so the [] and list clauses are still tried.
        if (! a1.isVariable()) return engine.fail();
        //    !,
        a1 = a3.dereference();
        if (! a1.isInteger())
	    throw new IllegalTypeException("integer", a1);
        // The cut must come before the fail, or failing would simply move on to the next clause.
        engine.cut(((IntegerTerm) a1).intValue());
        //    fail.
        return engine.fail();
    }
}
