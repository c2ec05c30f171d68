/*
 * Clause that succeeds without raising an error. It unifies the first argument with the second and
 * the third with the fourth, fails on the first mismatch, and on success returns the saved
 * continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_7
    extends Operation {
    public Operation exec(Prolog engine) {
        Term a1, a2, a3, a4, a5;
        Operation p0;
        a1 = engine.areg1;
        a2 = engine.areg2;
        a3 = engine.areg3;
        a4 = engine.areg4;
        a5 = engine.areg5;
        p0 = engine.cont;
	
	// Example: areg1 = foo/2 with an unbound areg2 binds areg2 to foo/2. The third-to-fourth
	// unification then runs only if this one succeeded.
	if (!a1.unify(a2, engine.trail))
	    return engine.fail();
	if (!a3.unify(a4, engine.trail))
	    return engine.fail();
	return p0;
    }
}
