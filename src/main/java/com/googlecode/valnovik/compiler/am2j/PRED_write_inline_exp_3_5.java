/*
 * Clause for a term s4 with one argument: it tabs by a2, writes s5, writes the argument through a
 * recursive call with si3 as the second argument, then writes s6.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_5 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term A4;
		Term a1d;
		a1d = a1.dereference();
		{
			// A bound a1 must have functor s4; an unbound a1 is bound on the trail to s4 over a
			// fresh variable, so the clause can also build the term.
			if (a1d.isStructure()) {
				if (!PRED_write_inline_exp_3.s4.equals(((StructureTerm)a1d).functor()))
					return engine.fail();
				Term[] h0_args;
				h0_args = ((StructureTerm)a1d).args();
				A4 = h0_args[0];
			} else if (a1d.isVariable()) {
				A4 = new VariableTerm(engine);
				Term[] h1_args = new Term[1];
				h1_args[0] = A4;
				((VariableTerm)a1d).bind(new StructureTerm(PRED_write_inline_exp_3.s4,h1_args),engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		// Operations are created in reverse run order; the returned tab runs first and each step
		// passes control to the one built before it.
		Operation h2 = new PRED_write_2(a3,PRED_write_inline_exp_3.s6,cont);
		Operation h3 = new PRED_write_inline_exp_3(A4,PRED_write_inline_exp_3.si3,a3,h2);
		Operation h4 = new PRED_write_2(a3,PRED_write_inline_exp_3.s5,h3);
		return new PRED_tab_2(a3,a2,h4);
	}

}
