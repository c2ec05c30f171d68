/*
 * Matches the first argument against a three-argument s115 structure, binding it if unbound and
 * failing on any other bound term. It then commits to this clause and continues with
 * PRED_write_arith_6 on s116, the three arguments, si2, the third argument and the caller's
 * continuation.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_write_inline0_3_47 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;
	Term X01 = a1.dereference();
	Term A11;
	Term A21;
	Term A31;
	if (X01.isStructure()) {
	    if (!PRED_write_inline0_3.s115.equals(((StructureTerm) X01).functor())) {
		return engine.fail();
	    } else {
		Term[] args = ((StructureTerm) X01).args();
		A11 = args[0];
		A21 = args[1];
		A31 = args[2];
	    }
	} else if (X01.isVariable()) {
	    A11 = new VariableTerm(engine);
	    A21 = new VariableTerm(engine);
	    A31 = new VariableTerm(engine);
	    Term[] args = {A11, A21, A31};
	    ((VariableTerm) X01).bind(new StructureTerm(PRED_write_inline0_3.s115, args), engine.trail);
	} else {
	    return engine.fail();
	}
	// This is the cut after the clause head: from here on, a failure does not try other clauses of
	// the predicate.
	engine.neckCut();
	return new PRED_write_arith_6(PRED_write_inline0_3.s116, A11, A21, A31, PRED_write_inline0_3.si2, a3, cont);
    }
}
