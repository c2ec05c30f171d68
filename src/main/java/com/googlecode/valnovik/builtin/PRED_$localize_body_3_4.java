/*
 * Handles a goal built from ifThenFunctor: it matches or builds that two-argument term, commits,
 * gives the result the same shape, and localizes each side in the same package.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$localize_body_3_4 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		
		Term v1;
		Term v2;
		Term t1 = a1.dereference();
		if (t1.isStructure()) {
			// A structure with a different functor fails to the next alternative.
			if (!PRED_$localize_body_3.ifThenFunctor.equals(((StructureTerm)t1).functor()))
				return engine.fail();
			Term[] args = ((StructureTerm)t1).args();
			v1 = args[0];
			v2 = args[1];
		} else if (t1.isVariable()) {
			v1 = new VariableTerm(engine);
			v2 = new VariableTerm(engine);
			Term[] args = { v1, v2 };
			((VariableTerm)t1).bind(new StructureTerm(PRED_$localize_body_3.ifThenFunctor, args), engine.trail);
		} else {
			return engine.fail();
		}
		// Commits to this clause once the goal has matched.
		engine.neckCut();
		
		// Fresh v3 and v4 receive the localized condition and the localized action.
		Term v3 = new VariableTerm(engine);
		Term v4 = new VariableTerm(engine);
		Term[] args = { v3, v4 };
		if (!a3.unify(new StructureTerm(PRED_$localize_body_3.ifThenFunctor, args), engine.trail))
			return engine.fail();
		
		// The second call runs as the continuation of the first, so the condition is localized
		// before the action, and both use the package a2.
		return new PRED_$localize_body_3(v1, a2, v3,
				new PRED_$localize_body_3(v2, a2, v4, cont));
	}
}
