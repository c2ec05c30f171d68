/*
 * Handles the package_encoding/3 case where the first argument is a list whose head unifies with
 * PRED_package_encoding_3.si2. The output list in the second argument gets
 * PRED_package_encoding_3.si3 in that place, and the tails are processed by returning to
 * package_encoding_3_top.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_package_encoding_3_2 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;

	Term t1;
	Term a1_0 = a1.dereference();
	if (a1_0.isList()) {
	    Term[] t = new Term[2];
	    t[0] = ((ListTerm)a1_0).car();
	    t[1] = ((ListTerm)a1_0).cdr();
	    // If the head does not unify, the call fails before the commit, so backtracking can still
	    // reach clause _3.
	    if (!PRED_package_encoding_3.si2.unify(t[0], engine.trail)) return engine.fail();
	    t1 = t[1];
	} else if (a1_0.isVariable()) {
	    // An unbound first argument is bound to [si2|T1], so this clause can also build the input
	    // list.
	    t1 = new VariableTerm(engine);
	    ((VariableTerm)a1_0).bind(new ListTerm(PRED_package_encoding_3.si2, t1), engine.trail);
	} else return engine.fail();
	// Commits once the head has matched, so a failing output unification below does not fall back
	// to clause _3.
	engine.neckCut();
	VariableTerm t2 = new VariableTerm(engine);
	if (!a2.unify(new ListTerm(PRED_package_encoding_3.si3, t2), engine.trail)) return engine.fail();
	// Loads both tails and the unchanged third argument and continuation, then returns to top to
	// process the next element.
	engine.areg1 = t1;
	engine.areg2 = t2;
	engine.areg3 = a3;
	engine.cont = cont;
	return PRED_package_encoding_3.package_encoding_3_top;
    }
};
