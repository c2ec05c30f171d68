/*
 * Third clause of assert_dynamic/1, reached when the clause/2 lookup of the second clause finds
 * nothing. It matches the argument against s1(V3, V4) in the same way and builds the same s8(s9,
 * s10(V3, V4)) term. It asserts that term with assert/1 and then cuts back to the entry choice
 * point, so the final error clause is never tried after a successful assert.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_assert_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_assert_dynamic_1_3 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		// The integer term holds the choice point level from entry; $cut/1 uses it to discard the
		// remaining alternative that sub_3 would otherwise leave.
		Term a2 = new VariableTerm(engine); // local var
		if (!a2.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		VariableTerm v3 = new VariableTerm(engine);
		VariableTerm v4 = new VariableTerm(engine);
		{
			Term[] t = { v3, v4 };
			if (!a1.unify(new StructureTerm(PRED_assert_dynamic_1.s1, t),
					engine.trail))
				return engine.fail();
		}
		Term t2;
		{
			Term[] t = { v3, v4 };
			t2 = new StructureTerm(PRED_assert_dynamic_1.s10, t);
		}
		Term t1;
		{
			Term[] t = { PRED_assert_dynamic_1.s9, t2 };
			t1 = new StructureTerm(PRED_assert_dynamic_1.s8, t);
		}
		Operation cont2;
		Operation cont1;
		cont2 = new PRED_$cut_1(a2, cont);
		// assert/1 runs first and only its success reaches the cut and then the caller.
		cont1 = new PRED_assert_1(t1, cont2);
		return cont1;
	}
}
