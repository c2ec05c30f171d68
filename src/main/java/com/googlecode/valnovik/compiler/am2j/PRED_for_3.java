/*
 * Enumerates, by backtracking, each integer in its first argument from the second argument up to
 * the third. exec only loads the three arguments and the continuation into the engine registers
 * and enters for_3_top; the clause operations read their input from those registers.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_for_3 extends Predicate.P3
{
	public PRED_for_3(Term a1, Term a2, Term a3,
				Operation cont)
	{
		arg1 = a1; arg2 = a2; arg3 = a3;
		this.cont = cont;
	}

	/**
	 * Step that PRED_for_3_2 adds to the lower bound to make the next one.
	 */
	static final IntegerTerm ONE = new IntegerTerm(1);
	
	static final Operation for_3_top   = new PRED_for_3_top();
	static final Operation for_3_sub_1 = new PRED_for_3_sub_1();
	static final Operation for_3_1     = new PRED_for_3_1();
	static final Operation for_3_2     = new PRED_for_3_2();
	
	@Override
	public Operation exec(Prolog engine)
	{
		engine.areg1 = arg1;
		engine.areg2 = arg2;
		engine.areg3 = arg3;
		engine.cont = cont;
		return for_3_top;
	}
}
