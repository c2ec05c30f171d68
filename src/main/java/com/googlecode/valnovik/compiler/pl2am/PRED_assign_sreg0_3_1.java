/*
 * Tries the clause for int: arg1 must be or become the symbol int, and arg3 must be or become
 * si(arg2). For example, assign_sreg0(int, X, R) binds R to si(X).
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * assign_sreg0(int, A, si(A)) :- !.
 */
final
class PRED_assign_sreg0_3_1
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {

		Term	arg1 = engine.areg1;
		Term	arg2 = engine.areg2;
		Term	arg3 = engine.areg3;
		Operation	cont = engine.cont;
		Term	t0;
		Term	t1;
		Term[]	t2;

		t0 = arg1.dereference();
		if (t0.isSymbol()) {
			if (!t0.equals(PRED_assign_sreg0_3.intSymbol)) {
				return engine.fail();
			}
		} else if (t0.isVariable()) {
			((VariableTerm)t0).bind(PRED_assign_sreg0_3.intSymbol, engine.trail);
		} else {
			return engine.fail();
		}
		// An existing structure must have functor si/1, and its sole argument must unify with
		// arg2; an unbound arg3 is bound to a new si(arg2).
		t1 = arg3.dereference();
		if (t1.isStructure()) {
			if (!PRED_assign_sreg0_3.siFunctor.equals(
				((StructureTerm)t1).functor())) {
				return engine.fail();
			}
			if (!arg2.unify(((StructureTerm)t1).args()[0],
			                engine.trail)) {
				return engine.fail();
			}
		} else if (t1.isVariable()) {
			t2 = new Term[1];
			t2[0] = arg2;
			((VariableTerm)t1).bind(new StructureTerm(PRED_assign_sreg0_3.siFunctor, t2), engine.trail);
		} else {
			return engine.fail();
		}
		// neckCut drops the choice point for the remaining clauses, so backtracking never also
		// yields s(X) for int.
		engine.neckCut();
		return cont;
	}
}
