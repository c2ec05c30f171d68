/*
 * Clause with no head test and no cut: it runs tab on a3 and a2 and then PRED_write_2 on a3 and
 * a1, so any a1 is written as a plain term.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_write_inline_exp_3_17 extends Operation {

	@Override
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		Operation h0 = new PRED_write_2(a3,a1,cont);
		return new PRED_tab_2(a3,a2,h0);
	}

}
