/*
 * Second clause of $listing_dynamic_clause/2, reached after the first clause's loop fails out. It
 * binds nothing and returns the saved continuation, so the call as a whole succeeds once.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$listing_dynamic_clause_2_2 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		
		return engine.cont;
	}
}
