/*
 * Clause for s13 with two arguments, both formatted recursively: tab on a3 and a2, then A4 with
 * si3, then s14, then A5 with si3, then s15.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_9 extends Operation {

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
			// A structure with functor s13 yields its two arguments; an unbound a1 is bound on the
			// trail to s13 over two new variables; anything else fails.
			if (a1d.isStructure()) {
				if (!PRED_write_inline_exp_3.s13.equals(((StructureTerm)a1d).functor()))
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
				((VariableTerm)a1d).bind(new StructureTerm(PRED_write_inline_exp_3.s13,h1_args),engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		// h2 to h5 are created in reverse; the tab returned below runs first and hands control to
		// h5, which formats A4 before h4 writes s14.
		Operation h2 = new PRED_write_2(a3,PRED_write_inline_exp_3.s15,cont);
		Operation h3 = new PRED_write_inline_exp_3(A5,PRED_write_inline_exp_3.si3,a3,h2);
		Operation h4 = new PRED_write_2(a3,PRED_write_inline_exp_3.s14,h3);
		Operation h5 = new PRED_write_inline_exp_3(A4,PRED_write_inline_exp_3.si3,a3,h4);
		// Recursive calls get si3 rather than a2, so the tab from a2 appears only before the whole
		// term.
		return new PRED_tab_2(a3,a2,h5);
	}

}
