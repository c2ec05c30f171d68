/*
 * Entry point of compile_pred/4: the constructor captures the four arguments and the continuation,
 * and exec copies them into the engine's argument registers before dispatching on the kind of the
 * first argument. The static terms are constants the clause bodies emit or match, built once and
 * shared by every call. The static operations are the dispatch and clause targets.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_compile_pred_4 extends Predicate.P4 {
	// compile_pred_4
	public PRED_compile_pred_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
		arg1 = a1; arg2 = a2; arg3=a3; arg4=a4;
		this.cont = cont;
	}
	
	public final Operation exec(Prolog engine) {
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.areg4 = arg4;
		engine.cont = cont;
		final Prolog e = engine;
		// Records the current choice point so a later neck cut in a clause removes only the
		// choices made for this call.
		e.setB0();
		
		// switch_on_term picks a target by the first argument's kind, in the order variable,
		// integer, float, constant, structure, list, so integers, floats and structures go
		// straight to compile_pred_4_3.
		return e.switch_on_term(compile_pred_4_var, compile_pred_4_3, compile_pred_4_3, compile_pred_4_con, compile_pred_4_3, compile_pred_4_lis);
	}
	
	final static SymbolTerm s1 = SymbolTerm.intern("[]");
	final static SymbolTerm s2 = SymbolTerm.intern(":", 2);
	final static SymbolTerm s3 = SymbolTerm.intern("main", 2);
	final static SymbolTerm s4 = SymbolTerm.intern("comment", 1);
	final static SymbolTerm s5 = SymbolTerm.intern("setB0");
	final static SymbolTerm s6 = SymbolTerm.intern("/", 2);
	final static IntegerTerm si7 = new IntegerTerm(1);
	final static SymbolTerm s8 = SymbolTerm.intern("arg");
	final static SymbolTerm s9 = SymbolTerm.intern("a");
	final static SymbolTerm s10 = SymbolTerm.intern("set");
	/**
	 * Shared list constants built tail first: s11 is [[]], s12 is [[],[]], s13 is [1,[],[]], s14
	 * is [1] and s15 is [1,1].
	 */
	final static ListTerm s11 = new ListTerm(s1, s1);
	final static ListTerm s12 = new ListTerm(s1, s11);
	final static ListTerm s13 = new ListTerm(si7, s12);
	final static ListTerm s14 = new ListTerm(si7, s1);
	final static ListTerm s15 = new ListTerm(si7, s14);
	final static SymbolTerm s16 = SymbolTerm.intern("ea");
	final static SymbolTerm s17 = SymbolTerm.intern("set", 2);
	final static SymbolTerm s18 = SymbolTerm.intern("cont");
	final static SymbolTerm s19 = SymbolTerm.intern("econt");
	final static Term[] s20 = { s18, s19 };
	final static StructureTerm s21 = new StructureTerm(s17, s20);
	
	final static Operation compile_pred_4_var = new PRED_compile_pred_4_var();
	final static Operation compile_pred_4_var_1 = new PRED_compile_pred_4_var_1();
	final static Operation compile_pred_4_var_2 = new PRED_compile_pred_4_var_2();
	final static Operation compile_pred_4_con = new PRED_compile_pred_4_con();
	final static Operation compile_pred_4_con_1 = new PRED_compile_pred_4_con_1();
	final static Operation compile_pred_4_lis = new PRED_compile_pred_4_lis();
	final static Operation compile_pred_4_lis_1 = new PRED_compile_pred_4_lis_1();
	final static Operation compile_pred_4_1 = new PRED_compile_pred_4_1();
	final static Operation compile_pred_4_2 = new PRED_compile_pred_4_2();
	final static Operation compile_pred_4_3 = new PRED_compile_pred_4_3();
}
