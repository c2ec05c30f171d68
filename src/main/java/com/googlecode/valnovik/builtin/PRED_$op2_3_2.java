package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// 2nd clause
// op(P, T, N) :-
//    op_atom_list(N, L),
//    !,
//    add_operators(L, P, T).
final class PRED_$op2_3_2 extends Operation {
    public Operation exec(Prolog engine) {
        Term a2 = engine.areg1;
        Term a3 = engine.areg2;
        Term a4 = engine.areg3;
        Operation p1 = engine.cont;
        Term a5, a6;
        Operation p2;
        Operation p3;
        // remember the choice point level for the cut
        a5 = new VariableTerm(engine);
        if (! a5.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
        //    op_atom_list(N, L),
        //    !,
        //    add_operators(L, P, T).
        a6 = new VariableTerm(engine);
        // Goals are built back to front: add_operators continues the cut, which continues
        // op_atom_list, so they run in source order.
        p3 = new PRED_$add_operators_3(a6, a2, a3, p1);
        // This cut runs after op_atom_list returns, so it uses the level saved above rather than
        // B0 at that moment.
        p2 = new PRED_$cut_1(a5, p3);
        return
	    new PRED_$op_atom_list_2(a4, a6, p2);
    }
}
