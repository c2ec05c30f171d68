package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for abort. It commits, so no later clause treats it as a builtin or a dynamic goal, and
 * emits it unchanged.
 */
final
class PRED_pretreat_body0_4_8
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

	// Dereference first, so a variable already bound to abort is matched as the atom itself.
	x0 = arg1.dereference();
	if (x0.isSymbol()) {
	    if (! x0.equals(PRED_pretreat_body0_4.ABORT)) {
		return engine.fail();
	    }
	} else if (x0.isVariable()) {
	    ((VariableTerm)x0).bind(PRED_pretreat_body0_4.ABORT, engine.trail);
	} else {
	    return engine.fail();
	}
	// The cut comes before the output is built, so a failing unification below fails the whole
	// call instead of trying later clauses.
	engine.neckCut();
	// The output is a difference list. Arg3 becomes [abort | arg4], so abort is placed in front of
	// the rest of the output.
	if (! arg3.unify(new ListTerm(PRED_pretreat_body0_4.ABORT, arg4), engine.trail)) {
	    return engine.fail();
	}
	return cont;
    }
}
