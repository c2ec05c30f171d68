/*
 * Clause of term_variant/3 that splits both terms with univ and passes their argument lists, with
 * the same third argument, to a further term_variant/3 call.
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

final class PRED_$term_variant_3_5
    extends Operation {
    public Operation exec(Prolog engine) {
        Term a1, a2, a3;
        Operation p0;
        a1 = engine.areg1;
        a2 = engine.areg2;
        a3 = engine.areg3;
        p0 = engine.cont;

	// Both terms must share the name; their argument lists are then compared in step.
	Term name = new VariableTerm(engine);
	Term xs = new VariableTerm(engine);
	Term ys = new VariableTerm(engine);
	// The goals are built from last to first, so they run as univ on a1, univ on a2, then the list
	// comparison; e.g. f(a) and f(X) give [a] and [X].
	Operation op = new PRED_$term_variant_3(xs, ys, a3, p0);
	op = new PRED_$univ_2(a2, new ListTerm(name, ys), op);
	return new PRED_$univ_2(a1, new ListTerm(name, xs), op);
    }
}
