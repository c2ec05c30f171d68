/*
 * Lists with no filter: it hands off to PRED_$listing_2 with a fresh unbound variable as the
 * specification and the atom user, the same package listing_1 passes.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * listing: writes every dynamic clause of package user.
 */
public final class PRED_listing_0 extends Predicate
{
	public PRED_listing_0(Operation cont)
	{
		this.cont = cont;
	}
	
	public Operation exec(Prolog engine)
	{
		return new PRED_$listing_2(new VariableTerm(engine), PRED_listing_1.userAtom, cont);
	}
}
