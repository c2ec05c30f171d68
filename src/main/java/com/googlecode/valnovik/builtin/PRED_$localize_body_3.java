/*
 * Entry point for $localize_body/3, a predicate with ten clause operations. The constructor holds
 * three arguments and a continuation. exec loads them into areg1 to areg3 and jumps to the shared
 * top operation. From there control splits by the kind of the first argument into the _var, _int
 * and _str chains. For structures, the bodyOperations table sends the functors :/2, ,/2, ->/2 and
 * ;/2 to their own sub-chains.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_$localize_body_3 extends Predicate.P3
{
	/**
	 * Functor and atom constants shared by the clause classes. Each is interned once, so clauses
	 * can compare dereferenced terms against the same instance.
	 */
	static final SymbolTerm callFunctor = SymbolTerm.intern("call", 1);
	static final SymbolTerm colonFunctor = SymbolTerm.intern(":", 2);
	static final SymbolTerm commaFunctor = SymbolTerm.intern(",", 2);
	static final SymbolTerm ifThenFunctor = SymbolTerm.intern("->", 2);
	static final SymbolTerm disjFunctor = SymbolTerm.intern(";", 2);
	static final SymbolTerm userAtom = SymbolTerm.intern("user");
	
	/**
	 * Dispatch entry reached from exec. This object and the operations below are shared by every
	 * call, so per-call data must travel in the engine registers.
	 */
	static final Operation $localize_body_3_top = new PRED_$localize_body_3_top();
	/**
	 * Chain used when the first argument is unbound, made of the _var entry and nine numbered
	 * steps.
	 */
	static final Operation $localize_body_3_var = new PRED_$localize_body_3_var();
	static final Operation $localize_body_3_var_1 = new PRED_$localize_body_3_var_1();
	static final Operation $localize_body_3_var_2 = new PRED_$localize_body_3_var_2();
	static final Operation $localize_body_3_var_3 = new PRED_$localize_body_3_var_3();
	static final Operation $localize_body_3_var_4 = new PRED_$localize_body_3_var_4();
	static final Operation $localize_body_3_var_5 = new PRED_$localize_body_3_var_5();
	static final Operation $localize_body_3_var_6 = new PRED_$localize_body_3_var_6();
	static final Operation $localize_body_3_var_7 = new PRED_$localize_body_3_var_7();
	static final Operation $localize_body_3_var_8 = new PRED_$localize_body_3_var_8();
	static final Operation $localize_body_3_var_9 = new PRED_$localize_body_3_var_9();
	/**
	 * Chain reached through the _int dispatch label, made of an entry and five numbered steps.
	 */
	static final Operation $localize_body_3_int = new PRED_$localize_body_3_int();
	static final Operation $localize_body_3_int_1 = new PRED_$localize_body_3_int_1();
	static final Operation $localize_body_3_int_2 = new PRED_$localize_body_3_int_2();
	static final Operation $localize_body_3_int_3 = new PRED_$localize_body_3_int_3();
	static final Operation $localize_body_3_int_4 = new PRED_$localize_body_3_int_4();
	static final Operation $localize_body_3_int_5 = new PRED_$localize_body_3_int_5();
	/**
	 * Entry for a structure first argument. Each control functor has its own sub-chain, _str_0 to
	 * _str_3, with six steps each, and bodyOperations chooses among them.
	 */
	static final Operation $localize_body_3_str = new PRED_$localize_body_3_str();
	static final Operation $localize_body_3_str_0 = new PRED_$localize_body_3_str_0();
	static final Operation $localize_body_3_str_0_1 = new PRED_$localize_body_3_str_0_1();
	static final Operation $localize_body_3_str_0_2 = new PRED_$localize_body_3_str_0_2();
	static final Operation $localize_body_3_str_0_3 = new PRED_$localize_body_3_str_0_3();
	static final Operation $localize_body_3_str_0_4 = new PRED_$localize_body_3_str_0_4();
	static final Operation $localize_body_3_str_0_5 = new PRED_$localize_body_3_str_0_5();
	static final Operation $localize_body_3_str_0_6 = new PRED_$localize_body_3_str_0_6();
	static final Operation $localize_body_3_str_1 = new PRED_$localize_body_3_str_1();
	static final Operation $localize_body_3_str_1_1 = new PRED_$localize_body_3_str_1_1();
	static final Operation $localize_body_3_str_1_2 = new PRED_$localize_body_3_str_1_2();
	static final Operation $localize_body_3_str_1_3 = new PRED_$localize_body_3_str_1_3();
	static final Operation $localize_body_3_str_1_4 = new PRED_$localize_body_3_str_1_4();
	static final Operation $localize_body_3_str_1_5 = new PRED_$localize_body_3_str_1_5();
	static final Operation $localize_body_3_str_1_6 = new PRED_$localize_body_3_str_1_6();
	static final Operation $localize_body_3_str_2 = new PRED_$localize_body_3_str_2();
	static final Operation $localize_body_3_str_2_1 = new PRED_$localize_body_3_str_2_1();
	static final Operation $localize_body_3_str_2_2 = new PRED_$localize_body_3_str_2_2();
	static final Operation $localize_body_3_str_2_3 = new PRED_$localize_body_3_str_2_3();
	static final Operation $localize_body_3_str_2_4 = new PRED_$localize_body_3_str_2_4();
	static final Operation $localize_body_3_str_2_5 = new PRED_$localize_body_3_str_2_5();
	static final Operation $localize_body_3_str_2_6 = new PRED_$localize_body_3_str_2_6();
	static final Operation $localize_body_3_str_3 = new PRED_$localize_body_3_str_3();
	static final Operation $localize_body_3_str_3_1 = new PRED_$localize_body_3_str_3_1();
	static final Operation $localize_body_3_str_3_2 = new PRED_$localize_body_3_str_3_2();
	static final Operation $localize_body_3_str_3_3 = new PRED_$localize_body_3_str_3_3();
	static final Operation $localize_body_3_str_3_4 = new PRED_$localize_body_3_str_3_4();
	static final Operation $localize_body_3_str_3_5 = new PRED_$localize_body_3_str_3_5();
	static final Operation $localize_body_3_str_3_6 = new PRED_$localize_body_3_str_3_6();	
	/**
	 * One operation per clause, _1 to _10. The chains above decide which clauses are tried and in
	 * what order.
	 */
	static final Operation $localize_body_3_1 = new PRED_$localize_body_3_1(); 
	static final Operation $localize_body_3_2 = new PRED_$localize_body_3_2(); 
	static final Operation $localize_body_3_3 = new PRED_$localize_body_3_3(); 
	static final Operation $localize_body_3_4 = new PRED_$localize_body_3_4(); 
	static final Operation $localize_body_3_5 = new PRED_$localize_body_3_5(); 
	static final Operation $localize_body_3_6 = new PRED_$localize_body_3_6(); 
	static final Operation $localize_body_3_7 = new PRED_$localize_body_3_7(); 
	static final Operation $localize_body_3_8 = new PRED_$localize_body_3_8(); 
	static final Operation $localize_body_3_9 = new PRED_$localize_body_3_9();
	static final Operation $localize_body_3_10 = new PRED_$localize_body_3_10();
	
	/**
	 * Maps each of the four control functor symbols to the entry of its structure sub-chain.
	 */
	static final HashMap<Term, Operation> bodyOperations = new HashMap<Term, Operation>(4);
	
	static {
		// Filled during class initialization, after the operation fields above are assigned.
		// Static initializers run in textual order, so moving this block above those fields would
		// store nulls.
		bodyOperations.put(PRED_$localize_body_3.colonFunctor, PRED_$localize_body_3.$localize_body_3_str_0);
		bodyOperations.put(PRED_$localize_body_3.commaFunctor, PRED_$localize_body_3.$localize_body_3_str_1);
		bodyOperations.put(PRED_$localize_body_3.ifThenFunctor, PRED_$localize_body_3.$localize_body_3_str_2);
		bodyOperations.put(PRED_$localize_body_3.disjFunctor, PRED_$localize_body_3.$localize_body_3_str_3);
	}
	
	/**
	 * Holds the call's arguments until exec runs, so the object can be built ahead of time as
	 * another goal's continuation.
	 */
	public PRED_$localize_body_3(Term a1, Term a2, Term a3, Operation cont)
	{
		arg1 = a1;
		arg2 = a2;
		arg3 = a3;
		this.cont = cont;
	}
	
	public Operation exec(Prolog engine)
	{
		// The clause operations read their inputs from areg1 to areg3 and cont in the engine, not
		// from this object, so these must be loaded before the jump.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.cont = cont;
		
		return $localize_body_3_top;		
	}
}
