package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * precomp_call/4: walks the argument list and the spec list in step, emitting put(Arg, Spec) for
 * each pair, as precomp_closure/6 does for a goal that is not a declared meta predicate.
 */
final class PRED_precomp_call_4 extends Predicate.P4 {
	static final SymbolTerm emptyList = SymbolTerm.intern("[]");
	static final SymbolTerm put = SymbolTerm.intern("put", 2);
	static final Operation precomp_call_4_top = new PRED_precomp_call_4_top();
	static final Operation fail_0 = Failure.FAIL_0;
	static final Operation precomp_call_4_var = new PRED_precomp_call_4_var();
	static final Operation precomp_call_4_var_1 = new PRED_precomp_call_4_var_1();
	static final Operation precomp_call_4_1 = new PRED_precomp_call_4_1();
	static final Operation precomp_call_4_2 = new PRED_precomp_call_4_2();

	public PRED_precomp_call_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		arg3 = a3;
		arg4 = a4;
		this.cont = cont;
	}
	@Override
	public Operation exec(Prolog engine) {
		// The arguments go through the engine registers, which the clauses share. Clause 2 loops
		// by resetting them and returning top.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.areg4 = arg4;
		engine.cont = cont;
		return precomp_call_4_top;
	}
}
