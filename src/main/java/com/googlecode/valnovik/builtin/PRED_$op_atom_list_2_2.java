/*
 * Second op_atom_list/2 clause, matching the empty list. Each argument must already be [] or be an
 * unbound variable, which is bound to [] on the trail so backtracking can undo it.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// 2nd clause
// op_atom_list([], []) :-
//    !.
final class PRED_$op_atom_list_2_2 extends Operation {
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation p1 = engine.cont;
        a1 = a1.dereference();
        // A list cell or a number fails through the final else; any atom other than [] fails the
        // equals test.
        if (a1.isSymbol()) {
            if (!a1.equals(PRED_$op_atom_list_2.NIL))
                return engine.fail();
        } else if (a1.isVariable()) {
            ((VariableTerm) a1).bind(PRED_$op_atom_list_2.NIL, engine.trail);
        } else {
	    return engine.fail();
        }
        a2 = a2.dereference();
        if (a2.isSymbol()) {
            if (!a2.equals(PRED_$op_atom_list_2.NIL))
                return engine.fail();
        } else if (a2.isVariable()) {
            ((VariableTerm) a2).bind(PRED_$op_atom_list_2.NIL, engine.trail);
        } else {
	    return engine.fail();
        }
        // !.
        engine.neckCut();
        return p1;
    }
}
