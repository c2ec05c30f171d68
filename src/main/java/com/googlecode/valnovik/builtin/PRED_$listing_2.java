package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * '$listing'(Spec, Package): an unbound Spec lists every dynamic predicate of the package, M:Spec
 * lists Spec in package M, Name/Arity lists that predicate and Name every arity of it.
 */
final class PRED_$listing_2 extends Predicate.P2
{
	/**
	 * The ':'/2 functor, which $listing_2_2 uses both to match M:Spec and to build it.
	 */
	static final SymbolTerm colonFunctor = SymbolTerm.intern(":", 2);
	
	/**
	 * The clause entry points are built once and shared. They hold no state and read their
	 * arguments from the engine registers.
	 */
	static final Operation $listing_2_var = new PRED_$listing_2_var();
	static final Operation $listing_2_var_1 = new PRED_$listing_2_var_1();
	static final Operation $listing_2_var_2 = new PRED_$listing_2_var_2();
	static final Operation $listing_2_1 = new PRED_$listing_2_1();
	static final Operation $listing_2_2 = new PRED_$listing_2_2();
	static final Operation $listing_2_3 = new PRED_$listing_2_3();
	
	public PRED_$listing_2(Term a1, Term a2, Operation cont)
	{
		arg1 = a1;
		arg2 = a2;
		this.cont = cont;
	}
	
	public Operation exec(Prolog engine)
	{
		// The clause operations take their arguments from areg1, areg2 and cont, not from fields.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.cont = cont;
		
		// Set before the first clause runs, because the clauses read engine.B0 as their cut level.
		engine.setB0();
		return $listing_2_var;
	}
}
