/*
 * Clause of term_variant/3 for lists: each of the first two arguments must be a list cell or
 * unbound, and an unbound one is bound to a fresh [H|T]. After the neck cut the heads are compared
 * first, then the tails, both with the same third argument.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_variant_3
 */

final class PRED_$term_variant_3_4
    extends Operation {
    public Operation exec(Prolog engine) {
        Term a1, a2, a3;
        Operation p0;
        a1 = engine.areg1;
        a2 = engine.areg2;
        a3 = engine.areg3;
        p0 = engine.cont;

	Term x, xs, y, ys;
	Term t1 = a1.dereference();
	if (t1.isList()) {
	    x = ((ListTerm)t1).car();
	    xs = ((ListTerm)t1).cdr();
	} else if (t1.isVariable()) {
	    x = new VariableTerm(engine);
	    xs = new VariableTerm(engine);
	    ((VariableTerm)t1).bind(new ListTerm(x, xs), engine.trail);
	} else {
	    return engine.fail();
	}
	Term t2 = a2.dereference();
	if (t2.isList()) {
	    y = ((ListTerm)t2).car();
	    ys = ((ListTerm)t2).cdr();
	} else if (t2.isVariable()) {
	    y = new VariableTerm(engine);
	    ys = new VariableTerm(engine);
	    ((VariableTerm)t2).bind(new ListTerm(y, ys), engine.trail);
	} else {
	    return engine.fail();
	}
	engine.neckCut();
	// The tail goal is the continuation of the head goal, e.g. [a, b] against [X, Y] checks a with
	// X first, then [b] with [Y].
	return new PRED_$term_variant_3(x, y, a3,
	    new PRED_$term_variant_3(xs, ys, a3, p0));
    }
}
