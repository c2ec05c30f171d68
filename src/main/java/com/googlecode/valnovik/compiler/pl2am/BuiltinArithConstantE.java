/*
 * Matches the first argument against eSymbol: the same symbol or an unbound variable succeeds, and
 * any other term fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause: arg1 is 'e'.
 */
final class BuiltinArithConstantE extends Operation {

    public Operation exec(Prolog engine) {
	Term arg1       = engine.areg1;
	Operation cont  = engine.cont;

	// Dereference first so that a variable already bound to e is tested as a symbol rather than
	// rebound.
	Term a1 = arg1.dereference();
	if (a1.isSymbol()) {
	    if (!(a1.equals(PRED_builtin_arith_constant_1.eSymbol))) {
		return engine.fail();
	    }
	} else if (a1.isVariable()) {
	    ((VariableTerm) a1).bind(PRED_builtin_arith_constant_1.eSymbol, engine.trail);
	} else {
	    return engine.fail();
	}
	return cont;
    }
}
