/*
 * Matches the dereferenced first argument against PRED_system_predicate_1.s96: a structure passes
 * if its functor equals s96, with its arguments unchecked; an unbound variable gets bound;
 * anything else fails. Success returns the continuation read on entry.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_96 extends Operation {
@Override
public Operation exec(Prolog engine) {
	Term t0 = engine.areg1;
	Operation cont = engine.cont;

	Term t1 = t0.dereference();
	if (t1.isStructure()) {
		if (!PRED_system_predicate_1.s96.equals(
                    ((StructureTerm)t1).functor())) {
		    return engine.fail();
	    }
		Term[] args = ((StructureTerm)t1).args();
	}
	else if (t1.isVariable()) {
	    // An unbound variable becomes an s96 structure over two fresh variables, bound through
	    // engine.trail so backtracking can undo it.
	    Term t3 = new VariableTerm(engine);
	    Term t4 = new VariableTerm(engine);
	    Term[] args = { t3, t4};
	    ((VariableTerm)t1).bind(new StructureTerm(PRED_system_predicate_1.s96, args), engine.trail);
	}
	else {
		return engine.fail();
	}

	return cont;
}
}
