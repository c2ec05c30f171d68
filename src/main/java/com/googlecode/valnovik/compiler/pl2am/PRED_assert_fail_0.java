/*
 * Makes sure the fact module:fail_flag exists in the database. exec sets up two alternatives.
 * Clause 1 looks the fact up with clause/2 and cuts on success. Clause 2, reached only when the
 * lookup fails, asserts the fact. Both clauses use the shared static flagTerm, so the lookup and
 * the assert always name the same term.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_assert_fail_0 extends Predicate {
	public PRED_assert_fail_0(Operation cont) {
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		engine.cont = cont;
		engine.setB0();
		// jtry0 runs clause 1 and leaves sub_1 as the alternative that leads to clause 2.
		return engine.jtry0(assert_fail_0_1, assert_fail_0_sub_1);
	}

	static final SymbolTerm colon = SymbolTerm.intern(":", 2);
	static final SymbolTerm module = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
	static final SymbolTerm flagName = SymbolTerm.intern("fail_flag");
	static final Term[] flagArgs = { module, flagName };
	/**
	 * Built once as the term com.googlecode.valnovik.compiler.pl2am:fail_flag.
	 */
	static final StructureTerm flagTerm = new StructureTerm(colon, flagArgs);

	static final Operation assert_fail_0_sub_1 = new PRED_assert_fail_0_sub_1();
	static final Operation assert_fail_0_1 = new PRED_assert_fail_0_1();
	static final Operation assert_fail_0_2 = new PRED_assert_fail_0_2();
}
