package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/*
 * Clause whose argument is the atom s4.
 */
final class PRED_builtin_inline_predicates_1_4 extends Operation {

    public Operation exec(Prolog engine) {
	Term arg1       = engine.areg1;
	Operation cont  = engine.cont;
	// Dereferenced so that a bound variable is matched by the term it points to.
	Term a1 = arg1.dereference();
	// A symbol must equal s4 and an unbound variable is bound to s4 on the trail; any other term
	// fails.
	if (a1.isSymbol()) {
	    // A symbol with another name fails, so this clause covers only s4 itself.
	    if (!(a1.equals(PRED_builtin_inline_predicates_1.s4))) {
		return engine.fail();
	    }
	} else if (a1.isVariable()) {
	    ((VariableTerm) a1).bind(PRED_builtin_inline_predicates_1.s4, engine.trail);
	} else {
	    return engine.fail();
	}
	// cont was read before any binding; success returns to it and leaves no choice point.
	return cont;
    }
}
