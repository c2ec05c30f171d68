/*
 * One clause for two-argument s131 structures: the first argument must dereference to one, or be
 * an unbound variable that gets bound to one. Its two arguments are then passed with s132 and si2
 * to PRED_write_arith_5.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_write_inline0_3_55 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;
	Term X01 = a1.dereference();
	Term A11;
	Term A21;
	if (X01.isStructure()) {
	    if (!PRED_write_inline0_3.s131.equals(((StructureTerm) X01).functor())) {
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
	    ((VariableTerm) X01).bind(new StructureTerm(PRED_write_inline0_3.s131, args), engine.trail);
	} else {
	    // Any other bound term fails before the cut, so other clauses may still be tried.
	    return engine.fail();
	}
	engine.neckCut();
	return new PRED_write_arith_5(PRED_write_inline0_3.s132, A11, A21, PRED_write_inline0_3.si2, a3, cont);
    }
}
