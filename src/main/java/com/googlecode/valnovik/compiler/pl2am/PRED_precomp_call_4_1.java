/*
 * The terminating clause of precomp_call/4: it reads its arguments from the engine registers,
 * requires both the argument list and the spec list to be [], binding either one when it is
 * unbound, and emits no code.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_precomp_call_4_1 extends Operation {
    @Override
	public Operation exec(Prolog engine) {
        Term a1 = engine.areg1;
        Term a2 = engine.areg2;
        Term a3 = engine.areg3;
        Term a4 = engine.areg4;
        Operation cont = engine.cont;
		// Base case: both lists end together, and the output difference list is closed.
		Term d1 = a1.dereference();
		// Bindings are made on the trail so a later failure undoes them; a list cell or any other
		// compound fails this clause.
		if (d1.isSymbol()) {
			if (!d1.equals(PRED_precomp_call_4.emptyList))
				return engine.fail();
		} else if (d1.isVariable()) {
			((VariableTerm)d1).bind(PRED_precomp_call_4.emptyList, engine.trail);
		} else
			return engine.fail();
        Term d2 = a2.dereference();
		if (d2.isSymbol()) {
			if (!d2.equals(PRED_precomp_call_4.emptyList))
				return engine.fail();
		} else if (d2.isVariable()) {
			((VariableTerm)d2).bind(PRED_precomp_call_4.emptyList, engine.trail);
		} else
			return engine.fail();
        // With the put/2 terms already placed ahead in a3, this unification makes a4 the end of
        // the emitted code.
        if (!a3.unify(a4, engine.trail))
        	return engine.fail();
		return cont;
    }
}
