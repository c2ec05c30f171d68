/*
 * Third op_atom_list/2 clause. It splits the input into head N and tail L, matches or builds the
 * output as [N|T], checks that N is an atom, cuts, and then loops on the two tails by reloading
 * the registers. For input [a,b] with an unbound output, the first pass binds the output to [a|T1]
 * and continues with [b] and T1.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// 3rd clause
// op_atom_list([N|L], [N|T]) :-
//    atom(N),
//    !,
//    op_atom_list(L, T).
final class PRED_$op_atom_list_2_3 extends Operation {
    public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Operation p1 = engine.cont;
        Term a3, a4, a5, a6;
        Term[] b2;
        a4 = a1.dereference();
        if (a4.isList()) {
            b2 = new Term[] {((ListTerm) a4).car(), ((ListTerm) a4).cdr()};
            a3 = b2[0];
            a4 = b2[1];
        } else if (a4.isVariable()) {
            a3 = new VariableTerm(engine);
            a6 = new VariableTerm(engine);
            ((VariableTerm) a4).bind(new ListTerm(a3, a6), engine.trail);
            a4 = a6;
        } else {
	    return engine.fail();
        }
        a5 = a2.dereference();
        if (a5.isList()) {
            b2 = new Term[] {((ListTerm) a5).car(), ((ListTerm) a5).cdr()};
            // The output's head must unify with N itself, so the same term is shared by both
            // lists.
            if (! a3.unify(b2[0], engine.trail)) return engine.fail();
            a5 = b2[1];
        } else if (a5.isVariable()) {
            a6 = new VariableTerm(engine);
            ((VariableTerm) a5).bind(new ListTerm(a3, a6), engine.trail);
            a5 = a6;
        } else {
	    return engine.fail();
        }
        // remember the choice point level for the cut
        a6 = new VariableTerm(engine);
        if (! a6.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
        //    atom(N),
        a3 = a3.dereference();
        // A non-atom head, as in [1], fails before the cut, which leaves other clauses available.
        if (! a3.isSymbol()) return engine.fail();
        //    !,
        a3 = a6.dereference();
        if (! a3.isInteger())
	    throw new IllegalTypeException("integer", a3);
        engine.cut(((IntegerTerm) a3).intValue());
        //    op_atom_list(L, T).
        engine.areg1 = a4;
        engine.areg2 = a5;
        engine.cont = p1;
        return PRED_$op_atom_list_2.$op_atom_list_2_top;
    }
}
