/*
 * Base clause of compile_pred/4 for an empty clause list: the second clause treats the third and
 * fourth arguments as the head and tail of the emitted code, so making them equal emits nothing.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_compile_pred_4_1 extends Operation {
	// compile_pred_4
	public final Operation exec(final Prolog engine) {
		// first argument is [], third and fourth are unified
		final Term x = engine.areg1;
		final Term obnow = engine.areg2;
		final Term b1 = engine.areg3;
		final Term b2 = engine.areg4;
		final Operation cont = engine.cont;
		{
			Term xx = x.dereference();
			if (xx.isSymbol()) {
				if (xx.equals(PRED_compile_pred_4.s1)) {
				} else {
					return engine.fail();
				}
			} else if (xx.isVariable()) {
				((VariableTerm) xx).bind(PRED_compile_pred_4.s1, engine.trail);
			} else {
				return engine.fail();
			}
		}
		if (!b1.unify(b2, engine.trail)) return engine.fail();
		// Commits to this clause, discarding the remaining alternatives for the call.
		engine.neckCut();
		return cont;
	}
}
