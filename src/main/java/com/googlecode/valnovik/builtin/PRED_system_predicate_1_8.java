/*
 * Succeeds when the dereferenced first argument is the symbol PRED_system_predicate_1.s8, or is an
 * unbound variable, which is then bound to s8 through engine.trail; any other term, including a
 * different symbol, fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_8 extends Operation {
@Override
public Operation exec(Prolog engine) {
	Term t0 = engine.areg1;
	Operation cont = engine.cont;

	Term t1 = t0.dereference();
	if (t1.isSymbol()) {
		if (!t1.equals(PRED_system_predicate_1.s8)) {
			return engine.fail();
		}
	}
	else if (t1.isVariable()) {
		((VariableTerm)t1).bind(PRED_system_predicate_1.s8, engine.trail);
	}
	else {
		return engine.fail();
	}

	return cont;
}
}
