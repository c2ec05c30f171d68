/*
 * Emits the goal unchanged as the single output element, so arg3 becomes [Goal|arg4].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_pretreat_body0_4_12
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

	x0 = arg3.dereference();
	// If arg3 is a list, its head is unified with the goal. If it is unbound, it is bound to
	// [Goal|X] with a fresh X. Anything else fails. The remaining tail is then unified with arg4,
	// so an unbound arg3 and the goal foo(A) give [foo(A)|arg4].
	if (x0.isList()) {
	    x1 = ((ListTerm)x0).car();
	    Term x2 = ((ListTerm)x0).cdr();
	    if (! arg1.unify(x1, engine.trail)) {
		return engine.fail();
	    }
	    x0 = x2;
	} else if (x0.isVariable()) {
	    x1 = new VariableTerm(engine);
	    ((VariableTerm)x0).bind(new ListTerm(arg1, x1), engine.trail);
	    x0 = x1;
	} else {
	    return engine.fail();
	}
	if (! x0.unify(arg4, engine.trail)) {
	    return engine.fail();
	}
	return cont;
    }
}
