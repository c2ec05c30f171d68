/*
 * Clause of term_variant/3 that acts as a cut-fail. When the second term is unbound, it cuts back
 * to the entry level B0 and then fails, so no later clause is tried. When the second term is
 * bound, it fails plainly and backtracking moves on.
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

final class PRED_$term_variant_3_3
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
	// The first argument is bound and not ground here, so an unbound second one is no variant.
	if (!a2.dereference().isVariable()) {
	    return engine.fail();
	}
	Term t2 = cut.dereference();
	if (!t2.isInteger()) {
	    throw new IllegalTypeException("integer", t2);
	}
	// Drops every choice point newer than B0, this predicate's remaining clauses among them,
	// before the failure.
	engine.cut(((IntegerTerm)t2).intValue());
	return engine.fail();
    }
}
