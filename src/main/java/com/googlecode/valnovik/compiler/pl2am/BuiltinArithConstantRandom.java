/*
 * Checks the first argument against randomSymbol: an equal symbol passes, an unbound variable gets
 * bound to it, and every other term fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause: arg1 is 'random'.
 */
final class BuiltinArithConstantRandom extends Operation {

    public Operation exec(Prolog engine) {
	Term arg1       = engine.areg1;
	Operation cont  = engine.cont;

	// Dereference before the type tests so that a variable bound earlier to random is compared as
	// a symbol.
	Term a1 = arg1.dereference();
	if (a1.isSymbol()) {
	    if (!(a1.equals(PRED_builtin_arith_constant_1.randomSymbol))) {
		return engine.fail();
	    }
	} else if (a1.isVariable()) {
	    ((VariableTerm) a1).bind(PRED_builtin_arith_constant_1.randomSymbol, engine.trail);
	} else {
	    return engine.fail();
	}
	return cont;
    }
}
