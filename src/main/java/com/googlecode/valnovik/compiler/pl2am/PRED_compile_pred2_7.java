package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * compile_pred2(Clauses, F/A, N, Info0, Info, Code, Tail): the code of each clause of a predicate
 * with several, the Nth under the label (F/A+N):[], reading its arguments from the engine
 * registers ([set(ea(I), a(I))...], set(econt, cont)).
 */
final class PRED_compile_pred2_7 extends Predicate.P4 {
	static final SymbolTerm s1 = SymbolTerm.intern("[]");
	static final SymbolTerm s2 = SymbolTerm.intern(":", 2);
	static final SymbolTerm s3 = SymbolTerm.intern("+", 2);
	static final SymbolTerm s4 = SymbolTerm.intern("comment", 1);
	/** Marks where the clause starts reading the engine's registers; it emits no Java. */
	static final SymbolTerm s9 = SymbolTerm.intern("nop");
	static final SymbolTerm s10 = SymbolTerm.intern("/", 2);
	static final IntegerTerm si11 = new IntegerTerm(1);
	static final SymbolTerm s12 = SymbolTerm.intern("ea");
	static final SymbolTerm s13 = SymbolTerm.intern("a");
	static final SymbolTerm s14 = SymbolTerm.intern("set");
	static final SymbolTerm s15 = SymbolTerm.intern("set", 2);
	static final SymbolTerm s16 = SymbolTerm.intern("econt");
	static final SymbolTerm s17 = SymbolTerm.intern("cont");
	static final StructureTerm s18 = new StructureTerm(s15, new Term[] {s16, s17});
	static final ListTerm s19 = new ListTerm(si11, s1);
	static final ListTerm s20 = new ListTerm(si11, s19);

	static final Operation fail_0 = Failure.FAIL_0;
	static final Operation compile_pred2_7_var = new PRED_compile_pred2_7_var();
	static final Operation compile_pred2_7_var_1 = new PRED_compile_pred2_7_var_1();
	static final Operation compile_pred2_7_1 = new PRED_compile_pred2_7_1();
	static final Operation compile_pred2_7_2 = new PRED_compile_pred2_7_2();

	/**
	 * Predicate.P4 holds only four arguments; the other three are kept here.
	 */
	private final Term arg5, arg6, arg7;

	public PRED_compile_pred2_7(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Operation cont) {
		arg1 = a1; arg2 = a2; arg3 = a3; arg4 = a4;
		this.arg5 = a5; this.arg6 = a6; this.arg7 = a7;
		this.cont = cont;
	}

	public final Operation exec(Prolog engine) {
		// The clause operations read the arguments from the engine registers, not from this
		// object.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.areg4 = arg4;
		engine.areg5 = arg5;
		engine.areg6 = arg6;
		engine.areg7 = arg7;
		engine.cont = cont;
		// Records the choice point level before the dispatch may push one, so a neck cut removes
		// those alternatives. An unbound first argument goes to compile_pred2_7_var.
		engine.setB0();
		// [] takes clause 1 alone and a list clause 2 alone; other terms fail.
		return engine.switch_on_term(compile_pred2_7_var, fail_0, fail_0,
			compile_pred2_7_1, fail_0, compile_pred2_7_2);
	}
}
