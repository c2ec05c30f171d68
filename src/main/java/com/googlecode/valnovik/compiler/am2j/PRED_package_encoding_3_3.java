/*
 * Handles the general list case of package_encoding/3. The head of the first argument is copied
 * unchanged into the head of the output list in the second argument, and both tails go back
 * through package_encoding_3_top.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_package_encoding_3_3 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;

	Term t1, t2;
	Term a1_0 = a1.dereference();
	if (a1_0.isList()) {
	    Term[] t = new Term[2];
	    t[0] = ((ListTerm)a1_0).car();
	    t[1] = ((ListTerm)a1_0).cdr();
	    t1 = t[0];
	    t2 = t[1];
	} else if (a1_0.isVariable()) {
	    // With an unbound first argument, both cells are fresh, so the variable becomes [T1|T2]
	    // and is built alongside the output.
	    t1 = new VariableTerm(engine);
	    t2 = new VariableTerm(engine);
	    ((VariableTerm)a1_0).bind(new ListTerm(t1, t2), engine.trail);
	} else return engine.fail();
	// Commits to this clause; it is the last alternative for lists and for variables.
	engine.neckCut();
	VariableTerm t3 = new VariableTerm(engine);
	if (!a2.unify(new ListTerm(t1, t3), engine.trail)) return engine.fail();
	engine.areg1 = t2;
	engine.areg2 = t3;
	engine.areg3 = a3;
	engine.cont = cont;
	return PRED_package_encoding_3.package_encoding_3_top;
    }
};
