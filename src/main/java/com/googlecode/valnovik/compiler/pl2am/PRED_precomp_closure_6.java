/*
 * Entry object for precomp_closure/6. It walks three lists in step, with modes in argument 1,
 * arguments in 2 and specs in 4, and builds the instruction list as the difference list A5 minus
 * A6. exec only loads the registers and continuation and jumps to precomp_closure_6_top. That
 * method picks the clause: precomp_closure_6_1 for empty lists, precomp_closure_6_2 for a ':' mode
 * and precomp_closure_6_3 for any mode.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * precomp_closure/6: walks the mode list, the argument list and the
 * spec list in step, emitting put_clo/2 for arguments marked ':'
 * (when get_closure/3 succeeds) and put/2 for the others.
 */
final class PRED_precomp_closure_6 
    extends Predicate.P4 {

	static final SymbolTerm emptyList = SymbolTerm.intern("[]");
	/**
	 * Arity-0 ':' atom compared with each mode element, unlike the arity-2 ':' used for module
	 * qualification in precomp_call_6.
	 */
	static final SymbolTerm colon = SymbolTerm.intern(":");
	static final SymbolTerm putClo = SymbolTerm.intern("put_clo", 2);
	static final SymbolTerm put = SymbolTerm.intern("put", 2);

	static final Operation precomp_closure_6_top = new PRED_precomp_closure_6_top();
	static final Operation fail_0 = Failure.FAIL_0;
	static final Operation precomp_closure_6_var = new PRED_precomp_closure_6_var();
	static final Operation precomp_closure_6_var_1 = new PRED_precomp_closure_6_var_1();
	static final Operation precomp_closure_6_var_2 = new PRED_precomp_closure_6_var_2();
	static final Operation precomp_closure_6_lis = new PRED_precomp_closure_6_lis();
	static final Operation precomp_closure_6_lis_1 = new PRED_precomp_closure_6_lis_1();
	static final Operation precomp_closure_6_1 = new PRED_precomp_closure_6_1();
	static final Operation precomp_closure_6_2 = new PRED_precomp_closure_6_2();
	static final Operation precomp_closure_6_3 = new PRED_precomp_closure_6_3();

	private final Term arg5;
	private final Term arg6;
	
	public PRED_precomp_closure_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		arg3 = a3;
		arg4 = a4;
		arg5 = a5;
		arg6 = a6;
		this.cont = cont;
	}

	@Override
	public Operation exec(Prolog engine) {
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.areg4 = arg4;
		engine.areg5 = arg5;
		engine.areg6 = arg6;
		engine.cont = cont;
		// setB0 is left to precomp_closure_6_top, which precomp_closure_6_3 also enters directly
		// for its recursive step.
		return precomp_closure_6_top;
	}

}
