/*
 * Second clause of assert_dynamic/1. It saves the choice point that was current on entry, then
 * matches the argument against an s1 structure with two arguments. It builds s8(s9, s10(V3, V4))
 * and calls clause/2 on it with a fresh body variable. If a stored clause matches, it cuts back to
 * the saved point, so the later alternatives (asserting the term, or reporting an error) are
 * dropped and the call succeeds without asserting anything.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_assert_dynamic_1_2 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		// B0 is wrapped as an integer term so that $cut/1 can later prune every choice point
		// created after predicate entry.
		Term a2 = new VariableTerm(engine); // local var
		if (!a2.unify(new IntegerTerm(engine.B0), engine.trail))
			return engine.fail();
		VariableTerm v3 = new VariableTerm(engine);
		VariableTerm v4 = new VariableTerm(engine);
		{
			Term[] t = { v3, v4 };
			// If this fails, the engine backtracks into the next alternative that sub_2
			// registered.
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
		// The continuations are built inner-first, so clause/2 runs, then the cut, then the
		// caller's continuation.
		cont2 = new PRED_$cut_1(a2, cont);
		cont1 = new PRED_clause_2(t1, new VariableTerm(engine), cont2);
		return cont1;
	}
}
