/*
 * Catch-all clause: ignores the first argument and makes arg3 s(arg2), either by checking an
 * existing s/1 structure or by binding an unbound arg3. For example, assign_sreg0(atom, X, R)
 * gives R = s(X).
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * assign_sreg0(_, A, s(A)) :- !.
 */
final
class PRED_assign_sreg0_3_3
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {

		Term	arg1 = engine.areg1;
		Term	arg2 = engine.areg2;
		Term	arg3 = engine.areg3;
		Operation	cont = engine.cont;
		Term	t0;
		Term[]	t1;

		t0 = arg3.dereference();
		if (t0.isStructure()) {
			if (!PRED_assign_sreg0_3.sFunctor.equals(
				((StructureTerm)t0).functor())) {
				return engine.fail();
			}
			if (!arg2.unify(((StructureTerm)t0).args()[0],
			                engine.trail)) {
				return engine.fail();
			}
		} else if (t0.isVariable()) {
			t1 = new Term[1];
			t1[0] = arg2;
			((VariableTerm)t0).bind(new StructureTerm(PRED_assign_sreg0_3.sFunctor, t1), engine.trail);
		} else {
			return engine.fail();
		}
		// After the head matches, neckCut removes any choice point still left for this call before
		// continuing.
		engine.neckCut();
		return cont;
	}
}
