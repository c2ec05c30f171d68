/*
 * Entry point of assert_dynamic/1. It holds the symbols and error text that its clauses share, and
 * one operation object for each clause and for each step of the choice chain. exec puts the
 * argument and continuation in the engine registers and marks B0 for the clauses' neck cuts. It
 * then starts the chain at clause 1, with assert_dynamic_1_sub_1 as the alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * Records F/A as a dynamic predicate of the file being compiled, once; anything else is reported.
 */
final class PRED_assert_dynamic_1 extends Predicate.P1 {
	/**
	 * The / functor with arity 2, which matches F/A; the import check in another class uses it as
	 * well.
	 */
	static final SymbolTerm s1 = SymbolTerm.intern("/", 2);
	static final SymbolTerm s8 = SymbolTerm.intern(":", 2);
	static final SymbolTerm s9 = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
	static final SymbolTerm s10 = SymbolTerm.intern("dynamic_predicates", 2);
	static final SymbolTerm s11 = SymbolTerm.intern("[]");
	/**
	 * The list is built from its end: s11 is the empty list, and each later constant puts one more
	 * atom in front of the one before.
	 */
	static final ListTerm s12 = new ListTerm(SymbolTerm.intern("declaration"), s11);
	static final ListTerm s13 = new ListTerm(SymbolTerm.intern("dynamic"), s12);
	static final ListTerm s14 = new ListTerm(SymbolTerm.intern("invalid"), s13);
	/**
	 * Error tail: is, invalid, dynamic, declaration.
	 */
	static final ListTerm s20 = new ListTerm(SymbolTerm.intern("is"), s14);

	/**
	 * Shared operation objects for the clauses and choice steps; exec and the chain steps refer to
	 * these rather than creating new ones.
	 */
	static final Operation assert_dynamic_1_sub_1 = new PRED_assert_dynamic_1_sub_1();
	static final Operation assert_dynamic_1_sub_2 = new PRED_assert_dynamic_1_sub_2();
	static final Operation assert_dynamic_1_sub_3 = new PRED_assert_dynamic_1_sub_3();
	static final Operation assert_dynamic_1_1 = new PRED_assert_dynamic_1_1();
	static final Operation assert_dynamic_1_2 = new PRED_assert_dynamic_1_2();
	static final Operation assert_dynamic_1_3 = new PRED_assert_dynamic_1_3();
	static final Operation assert_dynamic_1_4 = new PRED_assert_dynamic_1_4();

	public PRED_assert_dynamic_1(Term a1, Operation cont) {
		arg1 = a1;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		// The clauses read their argument and continuation from areg1 and cont, not from this
		// object's fields.
		engine.areg1 = arg1;
		engine.cont = cont;
		// setB0 runs before jtry1 pushes its choice point, so a neck cut in any clause removes the
		// alternatives of the later clauses.
		engine.setB0();
		return engine.jtry1(assert_dynamic_1_1, assert_dynamic_1_sub_1);
	}
}
