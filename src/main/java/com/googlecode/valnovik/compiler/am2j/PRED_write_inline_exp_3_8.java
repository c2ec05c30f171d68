/*
 * Clause for s10 with two arguments: after tab on a3 and a2 it writes s11, the first argument A4
 * as a plain term, s12, the second argument A5 through a recursive call with si3, and finally s6.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_8 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term A4;
		Term A5;
		Term a1d;
		a1d = a1.dereference();
		{
			// A non-structure, non-variable a1, or one whose functor is not s10, fails to the next
			// alternative; a variable is bound to s10 of two fresh variables.
			if (a1d.isStructure()) {
				if (!PRED_write_inline_exp_3.s10.equals(((StructureTerm)a1d).functor()))
					return engine.fail();
				Term[] h0_args;
				h0_args = ((StructureTerm)a1d).args();
				A4 = h0_args[0];
				A5 = h0_args[1];
			} else if (a1d.isVariable()) {
				A4 = new VariableTerm(engine);
				A5 = new VariableTerm(engine);
				Term[] h1_args = new Term[2];
				h1_args[0] = A4;
				h1_args[1] = A5;
				((VariableTerm)a1d).bind(new StructureTerm(PRED_write_inline_exp_3.s10,h1_args),engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		// Built in reverse: h6 writes s11 first, and the chain ends with h2 writing s6 before
		// reaching cont.
		Operation h2 = new PRED_write_2(a3,PRED_write_inline_exp_3.s6,cont);
		Operation h3 = new PRED_write_inline_exp_3(A5,PRED_write_inline_exp_3.si3,a3,h2);
		Operation h4 = new PRED_write_2(a3,PRED_write_inline_exp_3.s12,h3);
		Operation h5 = new PRED_write_2(a3,A4,h4);
		Operation h6 = new PRED_write_2(a3,PRED_write_inline_exp_3.s11,h5);
		return new PRED_tab_2(a3,a2,h6);
	}

}
