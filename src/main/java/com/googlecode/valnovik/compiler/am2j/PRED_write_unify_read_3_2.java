/*
 * Clause 2 takes the head and tail of the first argument, requires the head to be unify_void(N),
 * adds N to the numeric second argument and loops to top on the tail with the sum, leaving A3
 * unchanged.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_read_3_2 extends Operation {
    public final Operation exec(Prolog engine){
	Term A1 = engine.areg1;
	Term A2 = engine.areg2;
	Term A3 = engine.areg3;
	Operation cont = engine.cont;

	Term x0 = A1.dereference();
	Term x1, x2;
	// An unbound first argument is bound, on the trail, to a new cell of two fresh variables, so
	// the clause also builds the list.
	if (x0.isList()) {
	    x1 = ((ListTerm) x0).car();
	    x2 = ((ListTerm) x0).cdr();
	} else if (x0.isVariable()) {
	    x1 = new VariableTerm(engine);
	    x2 = new VariableTerm(engine);
	    ((VariableTerm) x0).bind(new ListTerm(x1, x2), engine.trail);
	} else {  // fail
	    return engine.fail();
	}
	x0 = x1.dereference();
	Term N = null;
	// A head whose functor is not unify_void/1 fails; an unbound head is bound to unify_void(N)
	// with a fresh N.
	if (x0.isStructure()) {
	    if (! PRED_write_unify_read_3.unifyVoid.equals(((StructureTerm) x0).functor()))
		return engine.fail();
	    N = ((StructureTerm) x0).args()[0];
	} else if (x0.isVariable()) {
	    N = new VariableTerm(engine);
	    Term[] args = new Term[1];
	    args[0] = N;
	    ((VariableTerm) x0).bind(new StructureTerm(PRED_write_unify_read_3.unifyVoid, args), engine.trail);
	} else {  // fail
	    return engine.fail();
	}
	// The cut commits before the arithmetic, so a failure or error after it never falls back to
	// clause 3.
	engine.neckCut();
	Term C2;
	try {
	    C2 = new VariableTerm(engine);
	    // For example, with A2 = 3 and a head of unify_void(2), C2 becomes 5 and the walk
	    // continues on the tail with 5.
	    if (C2.unify(Arithmetic.evaluate(A2).add(Arithmetic.evaluate(N)),
			 engine.trail))
		{
		    engine.areg1 = x2;
		    engine.areg2 = C2;
		    engine.areg3 = A3;
		    engine.cont  = cont;
		    // Jumping back to top with reloaded registers keeps the walk over the list a loop
		    // instead of a nested call.
		    return PRED_write_unify_read_3.write_unify_read_3_top;
		}
	    else
		return engine.fail();
	} catch (BuiltinException e) {
	    // Marks this operation as the goal of the arithmetic error before rethrowing it.
	    e.goal = this;
	    throw e;
	}
    }

}
