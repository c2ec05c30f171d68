/*
 * Handles [H|T]: H is encoded from the second argument into a fresh tail T3, then T is encoded
 * from T3 to the third argument.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_pred_encoding_3_2 extends Operation {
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
	    t1 = new VariableTerm(engine);
	    t2 = new VariableTerm(engine);
	    ((VariableTerm)a1_0).bind(new ListTerm(t1, t2), engine.trail);
	} else return engine.fail();
	VariableTerm t3 = new VariableTerm(engine);
	// The rest of the list is not called here but runs as the continuation of the char call.
	// Example: pred_encoding([100], S0, S) gives S0 = [100|T3], then clause _1 unifies T3 with S,
	// so S0 = [100|S].
	PRED_pred_encoding_3 cont2 = new PRED_pred_encoding_3(t2, t3, a3, cont);
	return new PRED_pred_encoding_char_3(t1, a2, t3, cont2);
    }
}
