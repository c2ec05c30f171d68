package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * write_java(Code, Out) writes the Java of a term of the abstract machine code: a label L:[], an
 * instruction with its label L:I, a sequence (I, Is), or a single instruction, which
 * write_java0/3 writes.
 */
final class PRED_write_java_2 extends Predicate.P2 {
	static final SymbolTerm nil = SymbolTerm.intern("[]");
	static final SymbolTerm colonFunctor = SymbolTerm.intern(":", 2);
	static final SymbolTerm commaFunctor = SymbolTerm.intern(",", 2);
	static final Operation write_java_2_var = new PRED_write_java_2_var();
	static final Operation write_java_2_var_1 = new PRED_write_java_2_var_1();
	static final Operation write_java_2_var_2 = new PRED_write_java_2_var_2();
	static final Operation write_java_2_var_3 = new PRED_write_java_2_var_3();
	static final Operation write_java_2_var_4 = new PRED_write_java_2_var_4();
	static final Operation write_java_2_str = new PRED_write_java_2_str();
	static final Operation write_java_2_str_0 = new PRED_write_java_2_str_0();
	static final Operation write_java_2_str_0_1 = new PRED_write_java_2_str_0_1();
	static final Operation write_java_2_str_0_2 = new PRED_write_java_2_str_0_2();
	static final Operation write_java_2_str_1 = new PRED_write_java_2_str_1();
	static final Operation write_java_2_str_1_1 = new PRED_write_java_2_str_1_1();
	static final Operation write_java_2_str_1_2 = new PRED_write_java_2_str_1_2();
	static final Operation write_java_2_1 = new PRED_write_java_2_1();
	static final Operation write_java_2_2 = new PRED_write_java_2_2();
	static final Operation write_java_2_3 = new PRED_write_java_2_3();
	static final Operation write_java_2_4 = new PRED_write_java_2_4();
	static final Operation write_java_2_5 = new PRED_write_java_2_5();
	/**
	 * Keyed by functor: labels go to clauses 2 and 3, sequences to 1 and 4, and any other
	 * structure only to clause 5.
	 */
	static final HashMap<Term, Operation> strOps = new HashMap<Term, Operation>(2);
	static {
		strOps.put(colonFunctor, write_java_2_str_0);
		strOps.put(commaFunctor, write_java_2_str_1);
	}

	public PRED_write_java_2(Term a1, Term a2, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		this.cont = cont;
	}

	@Override
	public Operation exec(Prolog engine) {
		// The clause operations read the arguments and continuation from these engine registers.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.cont = cont;
		// Sets B0, the level that the neck cut of clause 1 cuts back to.
		engine.setB0();
		// A variable tries every clause; any other non-structure can only match clause 5; a
		// structure is looked up by functor.
		return engine.switch_on_term(write_java_2_var, write_java_2_5, write_java_2_5, write_java_2_5,
			write_java_2_str, write_java_2_5);
	}
}
