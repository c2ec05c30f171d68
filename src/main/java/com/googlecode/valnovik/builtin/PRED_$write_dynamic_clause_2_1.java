/*
 * First clause: when the clause argument is unbound, it cuts back to the choice point saved by
 * setB0 and fails. As a result the whole call fails, instead of the fact or rule clause binding
 * the variable to a new :- term.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$write_dynamic_clause_2_1 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	// Captures B0 as an integer term so that the cut below has a numeric target.
	Term b0 = new VariableTerm(engine);
	if (!b0.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();

	// A bound clause argument makes this clause fail, so the retry moves on to the fact clause.
	if (!a2.dereference().isVariable())
	    return engine.fail();

	// An unbound clause: cut away the remaining alternatives and fail.
	Term t = b0.dereference();
	if (t.isInteger())
	    engine.cut(((IntegerTerm) t).intValue());
	else
	    throw new IllegalTypeException("integer", t);

	return engine.fail();
    }
}
