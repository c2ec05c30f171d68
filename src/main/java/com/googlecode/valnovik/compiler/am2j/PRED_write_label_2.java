/*
 * Entry point of write_label/2, which writes Java source text to the stream given as the second
 * argument. The first argument's shape decides what is written. exec loads both arguments into the
 * engine registers and marks the cut barrier. It then dispatches on the first argument's type, and
 * the helper operations try the clause bodies write_label_2_1, _2 and _3 in an order fixed by that
 * type. The static terms and operations are shared with those helpers through static import, so
 * each is created once.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_write_label_2 extends Predicate.P2 {
	/**
	 * Functor main/2; a first argument built on it is matched by clause 1, which writes a class
	 * header.
	 */
	static final SymbolTerm mainFunctor = SymbolTerm.intern("main", 2);
	static final SymbolTerm slashFunctor = SymbolTerm.intern("/", 2);
	static final SymbolTerm colonFunctor = SymbolTerm.intern(":", 2);
	/**
	 * Module qualifier for the clause/2 lookup of current_package/1 in clause 1.
	 */
	static final SymbolTerm packageName = SymbolTerm.intern("com.googlecode.valnovik.compiler.am2j");
	static final SymbolTerm currentPackageFunctor = SymbolTerm.intern("current_package", 1);
	static final SymbolTerm importStaticText = SymbolTerm.intern("import static ");
	static final SymbolTerm dotText = SymbolTerm.intern(".");
	static final SymbolTerm importAllText = SymbolTerm.intern(".*;");
	static final SymbolTerm finalClassText = SymbolTerm.intern("final class ");
	static final SymbolTerm extendsText = SymbolTerm.intern(" extends ");
	static final SymbolTerm openBraceText = SymbolTerm.intern(" {");
	static final IntegerTerm indent = new IntegerTerm(4);
	static final SymbolTerm overrideText = SymbolTerm.intern("@Override");
	static final SymbolTerm execText = SymbolTerm.intern("public Operation exec(Prolog engine) {");
	static final SymbolTerm closeBraceText = SymbolTerm.intern("}");
	static final SymbolTerm extendsOperationText = SymbolTerm.intern(" extends Operation {");
	/**
	 * Dispatch and clause operations hold no state, so one instance of each serves every call.
	 */
	static final Operation write_label_2_var = new PRED_write_label_2_var();
	static final Operation write_label_2_var_1 = new PRED_write_label_2_var_1();
	static final Operation write_label_2_var_2 = new PRED_write_label_2_var_2();
	static final Operation write_label_2_str = new PRED_write_label_2_str();
	static final Operation write_label_2_str_0 = new PRED_write_label_2_str_0();
	static final Operation write_label_2_str_0_1 = new PRED_write_label_2_str_0_1();
	static final Operation write_label_2_str_1 = new PRED_write_label_2_str_1();
	static final Operation write_label_2_str_1_1 = new PRED_write_label_2_str_1_1();
	static final Operation write_label_2_1 = new PRED_write_label_2_1();
	static final Operation write_label_2_2 = new PRED_write_label_2_2();
	static final Operation write_label_2_3 = new PRED_write_label_2_3();
	/**
	 * Functor table read by write_label_2_str; functors not in it fall through to clause 3.
	 */
	static final HashMap<Term, Operation> strOps = new HashMap<Term, Operation>(2);
	static {
		strOps.put(mainFunctor, write_label_2_str_0);
		strOps.put(slashFunctor, write_label_2_str_1);
	}
	
	public PRED_write_label_2(Term a1, Term a2, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		this.cont = cont;
	}
	
	@Override
	public Operation exec(Prolog engine) {
		// Clause operations read areg1, areg2 and cont from the engine, not this object's fields,
		// so these must be set before dispatch.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.cont = cont;
		// Records the current choice point as the cut barrier. neckCut in clauses 1 and 2, and
		// $cut in clause 3, cut back to it.
		engine.setB0();
		// An unbound argument tries clauses 1, 2 and 3 in turn. The fifth slot hashes on the
		// functor, and every other slot goes straight to clause 3.
		return engine
			.switch_on_term(
				write_label_2_var,
				write_label_2_3,
				write_label_2_3,
				write_label_2_3,
				write_label_2_str,
				write_label_2_3);
	}
}
