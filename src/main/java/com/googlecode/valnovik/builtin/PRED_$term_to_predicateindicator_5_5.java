/*
 * Clause that checks the name part of a Name/Arity indicator. It finds the first argument of a
 * '/'/2 term, or binds an unbound first argument to Name/_. It then runs, in order,
 * PRED_$dummy_8_builtins$002Epl_1 on the name, PRED_$cut_1 back to the recorded value, and
 * PRED_illarg_3 with type(atom). A first argument of any other shape fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * @see com.googlecode.valnovik.builtin.PRED_$term_to_predicateindicator_5
 */

final class PRED_$term_to_predicateindicator_5_5
    extends Operation {
    public Operation exec(Prolog engine) {
        Term a1, a2, a3, a4, a5;
        Operation p0;
        a1 = engine.areg1;
        a2 = engine.areg2;
        a3 = engine.areg3;
        a4 = engine.areg4;
        a5 = engine.areg5;
        p0 = engine.cont;
	
	Term name;
	// Example: foo/2 gives name = foo. An unbound first argument is bound through the trail to a
	// '/' structure whose first argument is the new name variable.
	Term t = a1.dereference();
	if (t.isStructure()) {
	    if (!PRED_$term_to_predicateindicator_5.SLASH_2.equals(
		    ((StructureTerm)t).functor()))
		return engine.fail();
	    name = ((StructureTerm)t).args()[0];
	} else if (t.isVariable()) {
	    name = new VariableTerm(engine);
	    {
	        Term[] args =
		    {name, new VariableTerm(engine)};
		((VariableTerm)t).bind(
		    new StructureTerm(
		       PRED_$term_to_predicateindicator_5.SLASH_2, args),
		    engine.trail);
	    }
	} else {
	    return engine.fail();
	}
	// Unlike clauses _1, _2 and _4, the cut is not done here. It is deferred to PRED_$cut_1, which
	// runs only if the name step succeeds; if that step fails, nothing has been cut.
	Term c = new VariableTerm(engine);
	if (!c.unify(new IntegerTerm(engine.B0), engine.trail))
	    return engine.fail();
	// The chain is built back to front: p5 continues to p0, p4 to p5, and the returned operation
	// to p4. The run order is therefore the name step, then the cut, then illarg_3.
	Operation p5 = new PRED_illarg_3(
	    PRED_$term_to_predicateindicator_5.TYPE_ATOM, a5,
	    PRED_$term_to_predicateindicator_5.ONE, p0);
	Operation p4 = new PRED_$cut_1(c, p5);
	return new PRED_$dummy_8_builtins$002Epl_1(name, p4);
    }
}
