package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$listing_2_3 extends Operation
{
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Operation cont = engine.cont;
		
		return new PRED_$listing_dynamic_clause_2(a2, a1, cont);
	}
}
