/*
 * One clause of a three-argument predicate: a first argument that is, or is bound to, a
 * two-argument s28 structure is repacked. The new term goes with s15, si2 and the third argument
 * to PRED_write_if_fail_4.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_write_inline0_3_5 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;
	Term X01 = a1.dereference();
	Term A11;
	Term A21;
	if (X01.isStructure()) {
	    if (!PRED_write_inline0_3.s28.equals(((StructureTerm) X01).functor())) {
		return engine.fail();
	    } else {
		Term[] args = ((StructureTerm) X01).args();
		A11 = args[0];
		A21 = args[1];
	    }
	} else if (X01.isVariable()) {
	    // Unbound input is bound to s28 over two fresh variables, and the binding is trailed for
	    // backtracking.
	    A11 = new VariableTerm(engine);
	    A21 = new VariableTerm(engine);
	    Term[] args = {A11, A21};
	    ((VariableTerm) X01).bind(new StructureTerm(PRED_write_inline0_3.s28, args), engine.trail);
	} else {
	    return engine.fail();
	}
	engine.neckCut();
	// With arguments A and B this builds s5(s6, s7(A, B)), keeping A and B in their original
	// order.
	Term v3 = A21;
	Term v2 = A11;
	Term[] args = {v2, v3};
	Term v4 = new StructureTerm(PRED_write_inline0_3.s7, args);
	Term[] args2 = {PRED_write_inline0_3.s6, v4};
	Term v5 = new StructureTerm(PRED_write_inline0_3.s5, args2);
	return new PRED_write_if_fail_4(v5, PRED_write_inline0_3.s15, PRED_write_inline0_3.si2, a3, cont);
    }
}
