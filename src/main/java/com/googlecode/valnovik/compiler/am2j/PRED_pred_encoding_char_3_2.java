/*
 * Handles codes from 65 to 90 inclusive. It checks the range, cuts away the remaining clauses,
 * then unifies the second argument with [Code|Rest], where Rest is the third argument, so the code
 * is emitted unchanged.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_pred_encoding_char_3_2 extends Operation {
    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Term a3 = engine.areg3;
	Operation cont = engine.cont;

	// remember the cut barrier for the later cut
	Term saveB0 = new VariableTerm(engine);
	// Keeps this call's B0 in a term so the cut after the tests returns to it.
	if (!saveB0.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
	try {
	    // Fails when 65 is greater than the code: code 48 fails here and backtracking moves on,
	    // while 70 passes. Evaluation errors are rethrown with this clause as their goal.
	    if (PRED_pred_encoding_char_3.si3.arithCompareTo(Arithmetic.evaluate(a1)) > 0)
		return engine.fail();
	} catch (BuiltinException b) { b.goal = this; throw b; }
	try {
	    // Fails when the code is above 90: 91 fails and 90 passes.
	    if (Arithmetic.evaluate(a1).arithCompareTo(PRED_pred_encoding_char_3.si4) > 0)
		return engine.fail();
	} catch (BuiltinException b) { b.goal = this; throw b; }
	Term t1 = new VariableTerm(engine);
	// t1 is bound to the second argument, which is unified with the output only after the cut.
	if (!t1.unify(a2, engine.trail)) return engine.fail();
	Term t2 = saveB0.dereference();
	if (!t2.isInteger())
	    throw new IllegalTypeException("integer", t2);
	// The cut comes before the output is built, so a second argument that does not match
	// [Code|Rest] fails the whole call instead of trying later clauses.
	engine.cut(((IntegerTerm)t2).intValue());
	if (!t1.unify(new ListTerm(a1, a3), engine.trail)) return engine.fail();
	return cont;
    }
}
