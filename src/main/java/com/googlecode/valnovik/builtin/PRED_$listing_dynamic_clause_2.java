/*
 * Entry point for the two-argument $listing_dynamic_clause predicate. The constructor holds both
 * arguments and a continuation. exec loads them into the engine registers and opens a choice point
 * that runs clause _2_1 first. On backtracking it falls to _sub_1, which trusts clause _2_2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$listing_dynamic_clause_2 extends Predicate.P2
{
	/**
	 * The / functor with arity 2, used by clause _2_1 to split its second argument into a name and
	 * an arity.
	 */
	static final SymbolTerm slashFunctor = SymbolTerm.intern("/", 2);
	
	static final Operation $listing_dynamic_clause_2_sub_1 = new PRED_$listing_dynamic_clause_2_sub_1(); 
	static final Operation $listing_dynamic_clause_2_1 = new PRED_$listing_dynamic_clause_2_1(); 
	static final Operation $listing_dynamic_clause_2_2 = new PRED_$listing_dynamic_clause_2_2();
	
	public PRED_$listing_dynamic_clause_2(Term a1, Term a2, Operation cont)
	{
		arg1 = a1;
		arg2 = a2;
		this.cont = cont;
	}
	
	public Operation exec(Prolog engine)
	{
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.cont = cont;
		
		// Records the current choice point as the cut barrier before jtry2 pushes a new one.
		engine.setB0();
		return engine.jtry2($listing_dynamic_clause_2_1, $listing_dynamic_clause_2_sub_1);
	}
}
