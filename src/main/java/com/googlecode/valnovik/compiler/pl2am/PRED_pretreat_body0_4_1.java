/*
 * Handles an unbound goal. It commits by cutting back to the level saved on entry and emits
 * call(Goal) as the single output element, so arg3 becomes [call(Goal)|arg4].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_pretreat_body0_4_1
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

	x0 = new VariableTerm(engine);
	// engine.B0 is saved before any test, so the cut below removes this call's alternative
	// clauses.
	if (! x0.unify(new IntegerTerm(engine.B0), engine.trail)) {
	    return engine.fail();
	}
	x1 = arg1.dereference();
	// A bound first argument fails here, which leaves it to later clauses.
	if (! x1.isVariable()) {
	    return engine.fail();
	}
	x2 = new VariableTerm(engine);
	if (! x2.unify(arg3, engine.trail)) {
	    return engine.fail();
	}
	x0 = x0.dereference();
	if (! x0.isInteger()) {
	    throw new IllegalTypeException("integer", x0);
	}
	// The cut comes before the output is built, so a failed unification with arg3 fails the whole
	// call.
	engine.cut(((IntegerTerm)x0).intValue());
	Term[] args = new Term[1];
	args[0] = x1;
	x0 = new StructureTerm(PRED_pretreat_body0_4.CALL_1, args);
	if (! x2.unify(new ListTerm(x0, arg4), engine.trail)) {
	    return engine.fail();
	}
	return cont;
    }
}
