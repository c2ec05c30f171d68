/*
 * Clause for a one-element list [A4|s1]: it strips the list and restarts the predicate on the
 * single element with the same a2, a3 and continuation, as a tail call rather than a nested
 * operation.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_3 extends Operation {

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
			if (a1d.isList()) {
				Term[] h0_args = new Term[2];
				h0_args[0] = ((ListTerm)a1d).car();
				h0_args[1] = ((ListTerm)a1d).cdr();
				A4 = h0_args[0];
				// The tail must unify with s1, so a tail that does not unify with s1 fails this
				// clause and falls to a later alternative.
				if (!PRED_write_inline_exp_3.s1.unify(h0_args[1],engine.trail)) 
					return engine.fail();
			} else if (a1d.isVariable()) {
				A4 = new VariableTerm(engine);
				A5 = PRED_write_inline_exp_3.s1;
				((VariableTerm)a1d).bind(new ListTerm(A4,A5),engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		// Arguments go back into the registers because write_inline_exp_3_top reads its input from
		// areg1 to areg3 and engine.cont.
		engine.areg1 = A4;
		engine.areg2 = a2;
		engine.areg3 = a3;
		engine.cont = cont;
		return PRED_write_inline_exp_3.write_inline_exp_3_top;
	}

}
