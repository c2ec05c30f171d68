/*
 * Clause for s9 with three arguments A6, A5, A4: after tab it formats the second argument A5
 * recursively, writes s8, writes the first argument A6 plainly, writes s8 again and formats the
 * third argument A4 recursively.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_7 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term A4;
		Term A5;
		Term A6;
		Term a1d;
		a1d = a1.dereference();
		{
			if (a1d.isStructure()) {
				if (!PRED_write_inline_exp_3.s9.equals(((StructureTerm)a1d).functor()))
					return engine.fail();
				Term[] h0_args;
				h0_args = ((StructureTerm)a1d).args();
				// Argument order in the term is A6, A5, A4, but output order is A5, A6, A4.
				A6 = h0_args[0];
				A5 = h0_args[1];
				A4 = h0_args[2];
			} else if (a1d.isVariable()) {
				A6 = new VariableTerm(engine);
				A5 = new VariableTerm(engine);
				A4 = new VariableTerm(engine);
				Term[] h1_args = new Term[3];
				h1_args[0] = A6;
				h1_args[1] = A5;
				h1_args[2] = A4;
				((VariableTerm)a1d).bind(new StructureTerm(PRED_write_inline_exp_3.s9,h1_args),engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		// h2 to h6 are built from last step to first; h6 handles A5 and is the continuation of the
		// returned tab.
		Operation h2 = new PRED_write_inline_exp_3(A4,PRED_write_inline_exp_3.si3,a3,cont);
		Operation h3 = new PRED_write_2(a3,PRED_write_inline_exp_3.s8,h2);
		Operation h4 = new PRED_write_2(a3,A6,h3);
		Operation h5 = new PRED_write_2(a3,PRED_write_inline_exp_3.s8,h4);
		// Both recursive calls pass si3, not a2, so only this outer call tabs by the caller's a2.
		Operation h6 = new PRED_write_inline_exp_3(A5,PRED_write_inline_exp_3.si3,a3,h5);
		return new PRED_tab_2(a3,a2,h6);
	}

}
