/*
 * First clause of compile_pred2_7: it succeeds only when the first argument is, or can be bound
 * to, the s1 symbol, then unifies the fourth argument with the fifth and the sixth with the
 * seventh.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_compile_pred2_7_1 extends Operation {
	// compile_pred2_7, first clause
	public final Operation exec(final Prolog engine) {
		final Term a1 = engine.areg1;
		final Term a2 = engine.areg2;
		final Term a3 = engine.areg3;
		final Term a4 = engine.areg4;
		final Term a5 = engine.areg5;
		final Term a6 = engine.areg6;
		final Term a7 = engine.areg7;
		final Operation cont = engine.cont;
		
		{
			Term a1x = a1.dereference();
			if (a1x.isSymbol()) {
				if (!a1x.equals(PRED_compile_pred2_7.s1)) return engine.fail();
			}
			else if (a1x.isVariable()) {
				((VariableTerm) a1x).bind(PRED_compile_pred2_7.s1, engine.trail);
			}
			else {
				return engine.fail();
			}
		}
		if (!a4.unify(a5, engine.trail)) return engine.fail();
		if (!a6.unify(a7, engine.trail)) return engine.fail();
		// Commits to this clause so the retry to the second clause is dropped.
		engine.neckCut();
		return cont;
	}
}
