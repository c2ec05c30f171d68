package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * First clause of assign_reg/5: a register given by the caller (an argument register of the
 * head) and a variable not yet recorded; [arg1, arg2, arg3] is put in front of the last element
 * and the counters stay.
 */
final
class PRED_assign_reg_5_1
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		Term	arg1 = engine.areg1.dereference();
		Operation	cont = engine.cont;
		// An unbound register fails here and is left to the later clauses.
		if (engine.areg2.dereference().isVariable())
			return engine.fail();
		Term[]	s = new Term[4];
		Term	t = engine.areg4.dereference();
		// Vars0 needs at least four list cells; a shorter list fails.
		for (int i = 0; i < 4; i++) {
			if (!t.isList())
				return engine.fail();
			s[i] = ((ListTerm)t).car();
			t = ((ListTerm)t).cdr().dereference();
		}
		// A variable already in Alloc fails here, so clause 2 can find its register.
		if (PRED_allocated_3.entry(s[3], arg1) != null)
			return engine.fail();
		engine.neckCut();
		Term	entry = new ListTerm(arg1, new ListTerm(engine.areg2, new ListTerm(engine.areg3, PRED_assign_reg_5.s7)));
		Term	out = new ListTerm(new ListTerm(entry, s[3]), PRED_assign_reg_5.s7);
		for (int i = 2; i >= 0; i--)
			out = new ListTerm(s[i], out);
		if (!engine.areg5.unify(out, engine.trail))
			return engine.fail();
		return cont;
	}
}
