/*
 * Clause 3 splits the first argument into head and tail, building a cell when it is unbound, and
 * runs write_unify_r on the head with A2 and A3. It then computes C1 = A2 + 1 and recurses on the
 * tail with C1.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_$plus_3;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_read_3_3 extends Operation {
    public final Operation exec(Prolog engine){
	Term A1 = engine.areg1;
	Term A2 = engine.areg2;
	Term A3 = engine.areg3;
	Operation cont = engine.cont;

	Term x0 = A1.dereference();
	Term x1, x2;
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
	// The continuations are wrapped in reverse order of execution: write_unify_r runs first, then
	// the addition, then the recursion. For example, with A2 = 4 the head is handled at 4 and the
	// tail at 5.
	Term C1 = new VariableTerm(engine);
	cont = new PRED_write_unify_read_3(x2, C1, A3, cont);
	cont = new PRED_$plus_3(A2, PRED_write_unify_read_3.one, C1, cont);
	return new PRED_write_unify_r_3(x1, A2, A3, cont);
    }
}
