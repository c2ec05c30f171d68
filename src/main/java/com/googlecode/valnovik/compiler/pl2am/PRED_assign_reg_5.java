package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * assign_reg(Var, Reg, Flag, Vars0, Vars): the register of a clause variable. Vars is
 * [A, P, Y, Alloc], Alloc a list of [Var, Reg, Flag] and A the next temporary register a(A).
 * Clause 1 records a variable at a register chosen by the caller, clause 2 finds a variable
 * already recorded, clause 3 gives it the next temporary register.
 */
final
class PRED_assign_reg_5
	extends Predicate.P4
{
	static final SymbolTerm s7 = SymbolTerm.intern("[]");
	static final SymbolTerm s8 = SymbolTerm.intern("a", 1);
	static final IntegerTerm si9 = new IntegerTerm(1);
	static final Operation assign_reg_5_sub_1 = new PRED_assign_reg_5_sub_1();
	static final Operation assign_reg_5_sub_2 = new PRED_assign_reg_5_sub_2();
	static final Operation assign_reg_5_1 = new PRED_assign_reg_5_1();
	static final Operation assign_reg_5_2 = new PRED_assign_reg_5_2();
	static final Operation assign_reg_5_3 = new PRED_assign_reg_5_3();
	/**
	 * P4 holds four arguments, so the fifth is kept in this field.
	 */
	private final Term arg5;

	public PRED_assign_reg_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
		arg1 = a1;
		arg2 = a2;
		arg3 = a3;
		arg4 = a4;
		this.arg5 = a5;
		this.cont = cont;
	}

	@Override
	public Operation exec(Prolog engine) {
		// The clauses read their arguments from areg1 to areg5, not from this object.
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.areg4 = arg4;
		engine.areg5 = arg5;
		engine.cont = cont;
		// setB0 marks the current choice point, so the neck cut in clause 1 cuts back to it.
		engine.setB0();
		// jtry5 saves the five registers in a new choice point, runs clause 1 and keeps sub_1 as
		// the next alternative.
		return engine.jtry5(assign_reg_5_1, assign_reg_5_sub_1);
	}
}
