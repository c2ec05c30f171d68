/*
 * Entry point of assert_dynamic_predicates/1, which walks a list and calls assert_dynamic/1 on
 * each element. exec loads the argument into areg1, stores the continuation and records B0 for
 * later cuts. It then dispatches on the kind of the dereferenced argument. A symbol goes to the []
 * clause, a list goes to the recursive clause, an unbound variable tries both in order, and every
 * other kind fails at once.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_assert_dynamic_predicates_1 extends Predicate.P1 {
	public PRED_assert_dynamic_predicates_1(Term a1, Operation cont) {
		arg1 = a1;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		engine.areg1 = arg1;
		engine.cont = cont;
		// setB0 must come before dispatch: the [] clause's neckCut relies on it to drop the list
		// alternative.
		engine.setB0();
		return engine.switch_on_term(assert_dynamic_predicates_1_var, fail_0,
				fail_0, assert_dynamic_predicates_1_1, fail_0,
				assert_dynamic_predicates_1_2);
	}

	/**
	 * Interned atom compared by the [] clause; the same instance is reused on every call.
	 */
	static final SymbolTerm nil = SymbolTerm.intern("[]");
	static final Operation fail_0 = Failure.FAIL_0;

	/**
	 * Each clause and choice step is kept as a shared static instance, because the operations hold
	 * no per-call state.
	 */
	static final Operation assert_dynamic_predicates_1_var = new PRED_assert_dynamic_predicates_1_var();
	static final Operation assert_dynamic_predicates_1_var_1 = new PRED_assert_dynamic_predicates_1_var_1();
	static final Operation assert_dynamic_predicates_1_1 = new PRED_assert_dynamic_predicates_1_1();
	static final Operation assert_dynamic_predicates_1_2 = new PRED_assert_dynamic_predicates_1_2();
}
