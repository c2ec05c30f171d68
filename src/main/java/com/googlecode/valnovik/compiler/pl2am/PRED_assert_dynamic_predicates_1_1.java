package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Base clause: it succeeds when the argument is [] or binds an unbound argument to [], then
 * commits.
 */
final class PRED_assert_dynamic_predicates_1_1 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		Term a2 = a1.dereference();
		if (a2.isSymbol()) {
			if (!a2.equals(PRED_assert_dynamic_predicates_1.nil))
				return engine.fail();
		} else if (a2.isVariable()) {
			((VariableTerm) a2).bind(PRED_assert_dynamic_predicates_1.nil,
					engine.trail);
		} else
			return engine.fail();
		// The neck cut drops the list alternative pushed by the var path, so an unbound argument
		// yields [] only once at this point.
		engine.neckCut();
		return cont;
	}
}
