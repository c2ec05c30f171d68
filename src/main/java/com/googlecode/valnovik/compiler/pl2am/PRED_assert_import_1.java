/*
 * Entry point of assert_import/1. It dispatches on the kind of the dereferenced argument to up to
 * three clauses. Clause 1 handles a plain atom and records it with the '*' pattern through
 * assert_impt/2. Clause 2 handles Module:Spec with an atom module. Clause 3 reports the argument
 * with an error list and fails. An unbound argument or a structure tries clause 1 first, then
 * clause 2. The remaining kinds try clause 1, then the error clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_assert_import_1 extends Predicate.P1 {
	public PRED_assert_import_1(Term a1, Operation cont) {
		arg1 = a1;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		engine.areg1 = arg1;
		engine.cont = cont;
		// Records B0 so the clauses can cut away the remaining alternatives once one of them
		// commits.
		engine.setB0();
		// Structures share the var path because only they can match the colon clause; every other
		// bound kind skips it.
		return engine.switch_on_term(assert_import_1_var,
				assert_import_1_int, assert_import_1_int,
				assert_import_1_int, assert_import_1_var,
				assert_import_1_int);
	}

	/**
	 * Passed as the second argument of assert_impt/2 when the argument is a bare atom.
	 */
	static final SymbolTerm star = SymbolTerm.intern("*");
	/**
	 * Interned with arity 2, so it only equals the functor of a two-argument ':' structure.
	 */
	static final SymbolTerm colon = SymbolTerm.intern(":", 2);
	static final SymbolTerm is = SymbolTerm.intern("is");
	static final SymbolTerm invalid = SymbolTerm.intern("invalid");
	static final SymbolTerm importAtom = SymbolTerm.intern("import");
	static final SymbolTerm declaration = SymbolTerm.intern("declaration");
	static final SymbolTerm nil = SymbolTerm.intern("[]");
	/**
	 * The error word list is built from its tail toward its head and yields [is, invalid, import,
	 * declaration], to which the error clause prepends the argument.
	 */
	static final ListTerm declarationList = new ListTerm(declaration, nil);
	static final ListTerm importList = new ListTerm(importAtom, declarationList);
	static final ListTerm invalidList = new ListTerm(invalid, importList);
	static final ListTerm errorList = new ListTerm(is, invalidList);

	/**
	 * The var and int chains are separate because they lead to different clauses after the first
	 * one.
	 */
	static final Operation assert_import_1_var = new PRED_assert_import_1_var();
	static final Operation assert_import_1_var_1 = new PRED_assert_import_1_var_1();
	static final Operation assert_import_1_var_2 = new PRED_assert_import_1_var_2();
	static final Operation assert_import_1_int = new PRED_assert_import_1_int();
	static final Operation assert_import_1_int_1 = new PRED_assert_import_1_int_1();
	static final Operation assert_import_1_1 = new PRED_assert_import_1_1();
	static final Operation assert_import_1_2 = new PRED_assert_import_1_2();
	static final Operation assert_import_1_3 = new PRED_assert_import_1_3();
}
