/*
 * Qualifies the import_package/2 fact with this package's name as its module and chains two
 * builtins on it, so exec returns a continuation rather than storing anything itself.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_assert_1;
import com.googlecode.valnovik.builtin.PRED_retractall_1;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * assert_impt(Package, What) :- retractall(import_package(Package, What)),
 * assert(import_package(Package, What)). Recording it this way keeps one fact per import.
 */
final class PRED_assert_impt_2 extends Predicate.P2 {
	static final SymbolTerm s1 = SymbolTerm.intern(":", 2);
	static final SymbolTerm s2 = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
	static final SymbolTerm s3 = SymbolTerm.intern("import_package", 2);

	public PRED_assert_impt_2(Term a1, Term a2, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		this.cont = cont;
	}

	/**
	 * One fact term serves both calls, and assert is the continuation of retractall, so it runs
	 * only after retractall succeeds and cont runs after assert.
	 */
	public Operation exec(Prolog engine) {
		Term[] a = { arg1, arg2 };
		Term[] t = { s2, new StructureTerm(s3, a) };
		Term fact = new StructureTerm(s1, t);
		return new PRED_retractall_1(fact, new PRED_assert_1(fact, cont));
	}
}
