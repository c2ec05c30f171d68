/*
 * Drops a true goal from the output by unifying arg3 with arg4, an empty difference list. An
 * unbound first argument is bound to true.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_pretreat_body0_4_4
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

	x0 = arg1.dereference();
	if (x0.isSymbol()) {
	    if (! x0.equals(PRED_pretreat_body0_4.TRUE)) {
		return engine.fail();
	    }
	} else if (x0.isVariable()) {
	    ((VariableTerm)x0).bind(PRED_pretreat_body0_4.TRUE, engine.trail);
	} else {
	    return engine.fail();
	}
	if (! arg3.unify(arg4, engine.trail)) {
	    return engine.fail();
	}
	// The commit follows the unification, so a failed arg3 = arg4 still lets later clauses match.
	engine.neckCut();
	return cont;
    }
}
