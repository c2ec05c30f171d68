package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * listing(Spec): writes the dynamic clauses that Spec names, of package user unless it says M:Spec.
 */
public final class PRED_listing_1 extends Predicate.P1
{
	static final SymbolTerm userAtom = SymbolTerm.intern("user");
	
	public PRED_listing_1(Term a1, Operation cont)
	{
		arg1 = a1;
		this.cont = cont;
	}
	
	public Operation exec(Prolog engine)
	{
		// The package is user unless the spec itself names one.
		return new PRED_$listing_2(arg1, userAtom, cont);
	}
}
