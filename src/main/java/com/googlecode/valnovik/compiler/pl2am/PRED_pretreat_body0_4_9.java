/*
 * Takes the first argument apart as a COMMA_2 structure, or binds an unbound one to a fresh
 * COMMA_2 structure, then commits and queues two pretreat_body0_4 calls, the first part before the
 * second.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for a conjunction (G1, G2). Both goals are pretreated with the same cut term, G1's output
 * running into G2's.
 */
final
class PRED_pretreat_body0_4_9
extends Operation
{
    public Operation exec(Prolog engine)
    {
	Term arg1 = engine.areg1;
	Term arg2 = engine.areg2;
	Term arg3 = engine.areg3;
	Term arg4 = engine.areg4;
	Operation cont = engine.cont;
	Term x0;
	Term x1;
	Term x2;
	x0 = arg1.dereference();
	if (x0.isStructure()) {
	    // Any other functor fails here, leaving the goal to a later clause.
	    if (! PRED_pretreat_body0_4.COMMA_2.equals(((StructureTerm)x0).functor())) {
		return engine.fail();
	    }
	    Term[] args = ((StructureTerm)x0).args();
	    x1 = args[0];
	    x2 = args[1];
	} else if (x0.isVariable()) {
	    // Fresh parts let an unbound goal be bound and still be pretreated, with the binding
	    // recorded on the trail so backtracking undoes it.
	    x1 = new VariableTerm(engine);
	    x2 = new VariableTerm(engine);
	    Term[] args = {x1, x2};
	    ((VariableTerm)x0).bind(new StructureTerm(PRED_pretreat_body0_4.COMMA_2, args), engine.trail);
	} else {
	    return engine.fail();
	}
	engine.neckCut();
	// x0 is reused as the middle of the output list: the first part fills arg3 up to x0, the
	// second fills x0 up to arg4.
	x0 = new VariableTerm(engine);
	// The second call is built first as the continuation, so it runs only after the first
	// succeeds.
	cont = new PRED_pretreat_body0_4(x2, arg2, x0, arg4, cont);
	return new PRED_pretreat_body0_4(x1, arg2, arg3, x0, cont);
    }
}
