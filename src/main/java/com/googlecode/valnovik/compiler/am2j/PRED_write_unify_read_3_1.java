/*
 * Clause 1 succeeds only when the first argument is [] or is unbound, in which case it binds the
 * variable to [] on the trail so that backtracking undoes the binding; any other term fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_read_3_1 extends Operation {
    public final Operation exec(Prolog engine){
	Term A1 = engine.areg1;
	Term A2 = engine.areg2;
	Term A3 = engine.areg3;
	Operation cont = engine.cont;

	Term X1 = A1.dereference();
	if (X1.isSymbol()) {
	    if (! X1.equals(PRED_write_unify_read_3.nil))
		return engine.fail();
	} else if (X1.isVariable()) {
	    ((VariableTerm) X1).bind(PRED_write_unify_read_3.nil, engine.trail);
	} else {  // fail
	    return engine.fail();
	}
	// Once the head has matched, the cut drops the remaining clauses, so a later failure does not
	// retry clauses 2 or 3.
	engine.neckCut();
	return cont;
    }

}
