/*
 * Final op/3 clause: it rebuilds the goal op(P, T, N) from the three registers and hands it to
 * illarg with the expected type list(atom) and argument position 3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

// 3rd clause
// op(P, T, N) :-
//    illarg(type(list(atom)), op(P, T, N), 3).
final class PRED_$op2_3_3 extends Operation {
    public Operation exec(Prolog engine) {
        Term a0 = engine.areg1;
        Term a0_2 = engine.areg2;
        Term a0_3 = engine.areg3;
        Operation p1 = engine.cont;
        Term a1;
        // illarg(type(list(atom)), op(P, T, N), 3).
	Term[] args = { a0, a0_2, a0_3 };
	// The goal is rebuilt from the current register values, so the report shows the arguments as
	// they were called.
	a1 = new StructureTerm(PRED_$op2_3.OP_3, args);
	return new PRED_illarg_3(PRED_$op2_3.TYPE_OF_LIST_OF_ATOM, a1, PRED_$op2_3.THREE, p1);
    }
}
