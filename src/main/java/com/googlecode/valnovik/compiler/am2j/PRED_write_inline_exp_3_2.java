/*
 * Clause for an a1 equal to the atom s1: it succeeds without output, leaving a2 and a3 unused, and
 * commits with a neck cut before continuing.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_inline_exp_3_2 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Term a1d;
		a1d = a1.dereference();
		{
			// An atom must match s1; an unbound variable is bound to s1 on the trail; any other
			// term fails.
			if (a1d.isSymbol()) {
				if (!a1d.equals(PRED_write_inline_exp_3.s1))
					return engine.fail();
			} else if (a1d.isVariable()) {
				((VariableTerm)a1d).bind(PRED_write_inline_exp_3.s1,engine.trail);
			} else {
				return engine.fail();
			}
		}
		engine.neckCut();
		return cont;
	}

}
