/*
 * Entry object for precomp_call/6. The constructor captures six arguments and a continuation. exec
 * copies them into the engine registers, marks the cut level and tries precomp_call_6_1, with
 * precomp_call_6_sub_1 as the alternative that falls back to precomp_call_6_2. The static terms
 * are built once and read by precomp_call_6_1.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/** 
 * precomp_call/6: if pl2am_flag(clo) is set and a meta_predicates/3
 * declaration matches, precompiles the closure arguments via
 * precomp_closure/6; otherwise falls back to precomp_call/4.
 */
final class PRED_precomp_call_6 extends Predicate.P4 {

	static final SymbolTerm colon = SymbolTerm.intern(":", 2);
	static final SymbolTerm moduleName =
	    SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
	static final SymbolTerm pl2amFlag = SymbolTerm.intern("pl2am_flag", 1);
	static final SymbolTerm clo = SymbolTerm.intern("clo");
	static final Term[] flagArgs = {clo};
	static final StructureTerm flagTerm = new StructureTerm(pl2amFlag, flagArgs);
	/**
	 * qualifiedFlag is the constant ':'(package, pl2am_flag(clo)) that clause 1 looks up with
	 * clause/2, so no new structure is built per call.
	 */
	static final Term[] qualifiedFlagArgs = {moduleName, flagTerm};
	static final StructureTerm qualifiedFlag = 
			new StructureTerm(colon, qualifiedFlagArgs);
	static final SymbolTerm metaPredicates =
			SymbolTerm.intern("meta_predicates", 3);
	static final SymbolTerm packageName =
			SymbolTerm.intern("package_name", 1);
	
	static final Operation precomp_call_6_sub_1 = new PRED_precomp_call_6_sub_1();
	static final Operation precomp_call_6_1 = new PRED_precomp_call_6_1();
	static final Operation precomp_call_6_2 = new PRED_precomp_call_6_2();

	/**
	 * Only arguments five and six are declared here; arg1 to arg4 and cont come from Predicate.P4.
	 */
	private final Term arg5;
	private final Term arg6;

	public PRED_precomp_call_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont) {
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
		engine.setB0();
		return engine.jtry6(precomp_call_6_1, precomp_call_6_sub_1);
	}

}
