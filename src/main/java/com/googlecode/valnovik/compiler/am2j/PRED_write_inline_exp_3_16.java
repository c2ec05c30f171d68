/*
 * Clause for an a1 that is exactly s22: after the check it cuts back to the entry level and runs
 * tab on a3 and a2, then PRED_write_reg_2 on the dereferenced a1 and a3.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_16 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term A4 = new VariableTerm(engine);
		if (!A4.unify(new IntegerTerm(engine.B0), engine.trail)) 
			return engine.fail();
		Term a1d;
		a1d = a1.dereference();
		// An equals test rather than unification, so an unbound a1 is never bound here; only a
		// term equal to s22 passes.
		if (!a1d.equals(PRED_write_inline_exp_3.s22))
			return engine.fail();
		Term a4 = A4.dereference();
		if (!a4.isInteger()) throw new IllegalTypeException("integer",a4);
		engine.cut(((IntegerTerm)a4).intValue());
		Operation h1 = new PRED_write_reg_2(a1d,a3,cont);
		return new PRED_tab_2(a3,a2,h1);
	}

}
