/*
 * Clause 13 of write_inline_exp/3, for sf(N), built like clause 12. The choice point is recorded,
 * the expression must unify with sf(_), and the cut drops the clauses after this one. write_reg/2
 * then writes the term after the indent.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Same as the s20 clause, but for a one-argument structure with functor s25.
 */
final class PRED_write_inline_exp_3_13 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term A4 = new VariableTerm(engine);
		if (!A4.unify(new IntegerTerm(engine.B0), engine.trail)) 
			return engine.fail();
		Term[] h0_args = new Term[1];
		h0_args[0] = new VariableTerm(engine);
		if (!a1.unify(new StructureTerm(PRED_write_inline_exp_3.s25,h0_args),engine.trail)) 
			return engine.fail();
		Term a4 = A4.dereference();
		if (!a4.isInteger()) throw new IllegalTypeException("integer",a4);
		engine.cut(((IntegerTerm)a4).intValue());
		// write_reg/2 receives the whole sf(N) term, not only N.
		Operation h1 = new PRED_write_reg_2(a1,a3,cont);
		return new PRED_tab_2(a3,a2,h1);
	}

}
