/*
 * Entry point of assign_sreg0/3. The constructor stores the three arguments and the continuation.
 * exec copies them into the engine registers, saves the cut level, and indexes on the first
 * argument to choose which clause classes to try. The interned symbols and the clause instances
 * are static, so every call reuses them.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

/**
 * assign_sreg0(int, A, si(A)) :- !.
 * assign_sreg0(flo, A, sf(A)) :- !.
 * assign_sreg0(_, A, s(A)) :- !.
 */
final
class PRED_assign_sreg0_3
	extends Predicate.P3
{



	static final SymbolTerm intSymbol;

	static final SymbolTerm siFunctor;

	static final SymbolTerm floSymbol;

	static final SymbolTerm sfFunctor;

	static final SymbolTerm sFunctor;


	static {
		intSymbol = SymbolTerm.intern("int");
		siFunctor = SymbolTerm.intern("si", 1);
		floSymbol = SymbolTerm.intern("flo");
		sfFunctor = SymbolTerm.intern("sf", 1);
		sFunctor = SymbolTerm.intern("s", 1);
	}

	static final
	Operation assign_sreg0_3_var = new PRED_assign_sreg0_3_var(),
		assign_sreg0_3_var_1 = new PRED_assign_sreg0_3_var_1(),
		assign_sreg0_3_var_2 = new PRED_assign_sreg0_3_var_2(),
		assign_sreg0_3_con = new PRED_assign_sreg0_3_con(),
		assign_sreg0_3_con_0 = new PRED_assign_sreg0_3_con_0(),
		assign_sreg0_3_con_0_1 = new PRED_assign_sreg0_3_con_0_1(),
		assign_sreg0_3_con_1 = new PRED_assign_sreg0_3_con_1(),
		assign_sreg0_3_con_1_1 = new PRED_assign_sreg0_3_con_1_1(),
		assign_sreg0_3_1 = new PRED_assign_sreg0_3_1(),
		assign_sreg0_3_2 = new PRED_assign_sreg0_3_2(),
		assign_sreg0_3_3 = new PRED_assign_sreg0_3_3();
	/**
	 * Maps the first argument's symbol to its clause chain: int and flo each try their own clause
	 * before the catch-all.
	 */
	static final HashMap<Term, Operation> con;

	static {
		con = new HashMap<Term, Operation>(2);
		con.put(intSymbol, assign_sreg0_3_con_0);
		con.put(floSymbol, assign_sreg0_3_con_1);
	}

	public PRED_assign_sreg0_3(Term a1, Term a2, Term a3, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		arg3 = a3;
		this.cont = cont;
	}

	@Override
	public Operation exec(Prolog engine) {
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.cont = cont;
		// setB0 records the level each clause's neckCut cuts back to, so it must run before
		// dispatch creates choice points.
		engine.setB0();

		// Only an unbound first argument or a symbol can match clauses one or two, so every other
		// slot jumps straight to the third clause.
		return engine.switch_on_term(assign_sreg0_3_var, assign_sreg0_3_3, assign_sreg0_3_3, assign_sreg0_3_con, assign_sreg0_3_3, assign_sreg0_3_3);
	}
}
