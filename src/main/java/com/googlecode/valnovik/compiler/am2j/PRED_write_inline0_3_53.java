/*
 * One clause of a three-argument predicate for two-argument s127 structures: the first argument is
 * matched, or bound when it is unbound. Its two arguments then go with s128, si2 and the third
 * argument to PRED_write_arith_5.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_write_inline0_3_53 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;
	Term X01 = a1.dereference();
	Term A11;
	Term A21;
	if (X01.isStructure()) {
	    if (!PRED_write_inline0_3.s127.equals(((StructureTerm) X01).functor())) {
		return engine.fail();
	    } else {
		Term[] args = ((StructureTerm) X01).args();
		A11 = args[0];
		A21 = args[1];
	    }
	} else if (X01.isVariable()) {
	    A11 = new VariableTerm(engine);
	    A21 = new VariableTerm(engine);
	    Term[] args = {A11, A21};
	    ((VariableTerm) X01).bind(new StructureTerm(PRED_write_inline0_3.s127, args), engine.trail);
	} else {
	    return engine.fail();
	}
	// This line is reached only after a successful match or bind, and it cuts the remaining
	// clauses of this predicate.
	engine.neckCut();
	return new PRED_write_arith_5(PRED_write_inline0_3.s128, A11, A21, PRED_write_inline0_3.si2, a3, cont);
    }
}
