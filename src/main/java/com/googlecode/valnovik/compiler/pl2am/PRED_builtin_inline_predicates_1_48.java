package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Matches when the first argument is a structure with functor s48 or an unbound variable. Any
 * other term fails.
 */
final class PRED_builtin_inline_predicates_1_48 extends Operation {
	@Override
	public Operation exec(Prolog engine) {
		Term t1;
		Term a1 = engine.areg1;
		// Dereferenced first, so a variable bound to a structure is tested as that structure.
		t1 = a1.dereference();
		if (t1.isStructure()) {
			// Only the functor, which carries arity three, is compared; the arguments may be
			// anything.
			if (!PRED_builtin_inline_predicates_1.s48.equals(((StructureTerm) t1).functor())) {
				return engine.fail();
			}
			((StructureTerm) t1).args();
		} else if (t1.isVariable()) {
			// Binds the variable to s48 over three fresh variables, on the trail so backtracking
			// can undo it.
			Term new_arg[] = new Term[3];
			new_arg[0] = new VariableTerm(engine);
			new_arg[1] = new VariableTerm(engine);
			new_arg[2] = new VariableTerm(engine);
			((VariableTerm) t1).bind(new StructureTerm(PRED_builtin_inline_predicates_1.s48, new_arg), engine.trail);
		} else {
			return engine.fail();
		}
		// Success goes on to the caller's continuation.
		return engine.cont;
	}
}
