/*
 * Entry point for $localize_args/4, which walks a1, a2 and a4 as lists in step while a3 stays
 * fixed. The constructor captures four arguments and a continuation. exec copies them into areg1
 * to areg4 and jumps to the shared top operation, which dispatches on the type of the first
 * argument. The static fields are singleton operations for every clause and branch, and the
 * sibling classes reach them by these names.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$localize_args_4 extends Predicate.P4
{
	/**
	 * Atom [] that the end-of-list clause requires for a1, a2 and a4.
	 */
	static final SymbolTerm nilAtom = SymbolTerm.intern("[]");
	/**
	 * Atom : that clause 2 requires as the head of the first list.
	 */
	static final SymbolTerm colonAtom = SymbolTerm.intern(":");
	/**
	 * The : functor with arity 2. Clause 2 builds or checks each head of the fourth list as a3:X
	 * with it.
	 */
	static final SymbolTerm colonFunctor = SymbolTerm.intern(":", 2);
	
	/**
	 * These objects are shared by every call, so per-call data must travel in the engine
	 * registers, not in these objects.
	 */
	static final Operation $localize_args_4_top = new PRED_$localize_args_4_top();
	static final Operation fail_0 = Failure.FAIL_0;
	static final Operation $localize_args_4_var = new PRED_$localize_args_4_var();
	static final Operation $localize_args_4_var_1 = new PRED_$localize_args_4_var_1();
	static final Operation $localize_args_4_var_2 = new PRED_$localize_args_4_var_2();
	static final Operation $localize_args_4_lis = new PRED_$localize_args_4_lis();
	static final Operation $localize_args_4_lis_1 = new PRED_$localize_args_4_lis_1();		
	static final Operation $localize_args_4_1 = new PRED_$localize_args_4_1();
	static final Operation $localize_args_4_2 = new PRED_$localize_args_4_2();
	static final Operation $localize_args_4_3 = new PRED_$localize_args_4_3();
	
	public PRED_$localize_args_4(Term a1, Term a2, Term a3, Term a4, Operation cont)
	{
		arg1 = a1;
		arg2 = a2;
		arg3 = a3;
		arg4 = a4;
		this.cont = cont;
	}
	
	public Operation exec(Prolog engine)
	{
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.areg4 = arg4;
		engine.cont = cont;
		
		// Jumps to top instead of repeating its work, so clause _3 can re-enter at the same point
		// after reloading the registers.
		return $localize_args_4_top;
	}
}
