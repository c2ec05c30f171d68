/*
 * Unifies the first argument register with the atom s3: an equal symbol succeeds, an unbound
 * variable is bound to s3, and anything else fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_builtin_inline_predicates_1_3 extends Operation {
	@Override
	public Operation exec(Prolog engine) {
		Term t1;
		Term a1 = engine.areg1;
		// Dereference so a variable already bound to an atom is compared as that atom rather than
		// rebound.
		t1 = a1.dereference();
		if (t1.isSymbol()) {
			if (!t1.equals(PRED_builtin_inline_predicates_1.s3)) {
				return engine.fail();
			}
		} else if (t1.isVariable()) {
			((VariableTerm) t1).bind(PRED_builtin_inline_predicates_1.s3, engine.trail);
		} else {
			return engine.fail();
		}
		return engine.cont;
	}
}
