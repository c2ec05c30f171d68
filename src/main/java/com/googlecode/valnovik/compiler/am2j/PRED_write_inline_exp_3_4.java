/*
 * Clause for a list [A6|A5] with any tail: it writes the head through a recursive call at indent
 * a2, then writes s2, then recurses on the tail with si3 in place of a2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_4 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term A5;
		Term A6;
		Term a1d;
		a1d = a1.dereference();
		{
			if (a1d.isList()) {
				Term[] h0_args = new Term[2];
				h0_args[0] = ((ListTerm)a1d).car();
				h0_args[1] = ((ListTerm)a1d).cdr();
				A6 = h0_args[0];
				A5 = h0_args[1];
			} else if (a1d.isVariable()) {
				A6 = new VariableTerm(engine);
				A5 = new VariableTerm(engine);
				((VariableTerm)a1d).bind(new ListTerm(A6,A5),engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		// The chain is built back to front: h2 writes s2 and hands on to h1, which handles A5 and
		// finally reaches cont.
		Operation h1 = new PRED_write_inline_exp_3(A5,PRED_write_inline_exp_3.si3,a3,cont);
		Operation h2 = new PRED_write_2(a3,PRED_write_inline_exp_3.s2,h1);
		// The head call reuses the registers and jumps to write_inline_exp_3_top with h2 as its
		// continuation.
		engine.areg1 = A6;
		engine.areg2 = a2;
		engine.areg3 = a3;
		engine.cont = h2;
		return PRED_write_inline_exp_3.write_inline_exp_3_top;
	}

}
