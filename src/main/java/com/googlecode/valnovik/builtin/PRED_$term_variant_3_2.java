/*
 * Clause for a ground first argument. After a cut, it succeeds when the first and second arguments
 * are equal under equals, and fails otherwise. A first argument containing a variable fails before
 * the cut, so other alternatives remain.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_variant_3
 */

final class PRED_$term_variant_3_2
    extends Operation {
    public Operation exec(Prolog engine) {
        Term a1, a2, a3;
        Operation p0;
        a1 = engine.areg1;
        a2 = engine.areg2;
        a3 = engine.areg3;
        p0 = engine.cont;

	Term cut = new VariableTerm(engine);
	if (!cut.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
	Term t1 = a1.dereference();
	// isGround rejects a term with any variable inside. For example, f(X) fails here while f(a)
	// passes.
	if (!t1.isGround()) {
	    return engine.fail();
	}
	Term t2 = cut.dereference();
	if (!t2.isInteger()) {
	    throw new IllegalTypeException("integer", t2);
	}
	engine.cut(((IntegerTerm)t2).intValue());
	t1 = t1.dereference();
	// Example: a first argument of f(a) against a second argument of f(a) continues with p0, while
	// against g(a) it fails after the cut has already been made.
	if (!t1.equals(a2.dereference())) {
	    return engine.fail();
	}
	return p0;
    }
}
