/*
 * Clause for a first argument of the form M:P. It takes apart an existing ':'/2 structure, or
 * binds an unbound first argument to a fresh X:Y. It then commits and restarts at the top
 * operation with the two parts moved into different registers. A first argument of any other shape
 * fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_3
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
	
	Term name, arity;
	Term t = a1.dereference();
	// Only the functor is compared. For example, foo(a,b) has a different functor and fails.
	if (t.isStructure()) {
	    if (!PRED_$term_to_predicateindicator_5.COLON_2.equals(
		    ((StructureTerm)t).functor()))
		return engine.fail();
	    {
		Term[] args = ((StructureTerm)t).args();
		name = args[0];
		arity = args[1];
	    }
	} else if (t.isVariable()) {
	    // The binding goes through the trail, so backtracking can undo the new X:Y structure if a
	    // later step fails.
	    name = new VariableTerm(engine);
	    arity = new VariableTerm(engine);
	    Term[] args = {name, arity};
	    ((VariableTerm)t).bind(
	        new StructureTerm(
		    PRED_$term_to_predicateindicator_5.COLON_2, args),
		engine.trail);
	} else {
	    return engine.fail();
	}
	// The neck cut commits to this clause before the registers are overwritten for the restarted
	// call.
	engine.neckCut();
	// Example: a1 = lists:append/3 restarts with areg1 = append/3 and areg3 = lists. The second,
	// fourth and fifth arguments and the continuation carry over unchanged.
	engine.areg1 = arity;
	engine.areg2 = a2;
	engine.areg3 = name;
	engine.areg4 = a4;
	engine.areg5 = a5;
	engine.cont = p0;
	return PRED_$term_to_predicateindicator_5.$term_to_predicateindicator_5_top;
    }
}
