package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * A goal that is not callable is kept inside call/1, which raises its type error when it runs.
 */
final class PRED_$localize_body_3_10 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		
		// Unlike clause 9, no package is added here; the goal is only wrapped in call/1.
		Term[] args = { a1 };
		if (!a3.unify(new StructureTerm(PRED_$localize_body_3.callFunctor, args), engine.trail))
			return engine.fail();
		return cont;
	}
}
