package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Recursive clause. It splits a list into head and tail, or binds an unbound argument to a fresh
 * [H|T]. It then chains assert_dynamic(H) before a recursive call on T. For [a,b] the sequence is
 * assert_dynamic(a), then the call on [b], then assert_dynamic(b), then the call on [], which
 * stops at the base clause.
 */
final class PRED_assert_dynamic_predicates_1_2 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Operation cont = engine.cont;

		Term t2;
		Term t1;
		Operation cont2;
		Operation cont1;
		Term a2 = a1.dereference();
		if (a2.isList()) {
			Term[] a = { ((ListTerm) a2).car(), ((ListTerm) a2).cdr() };
			t2 = a[0];
			t1 = a[1];
		} else if (a2.isVariable()) {
			t2 = new VariableTerm(engine);
			t1 = new VariableTerm(engine);
			((VariableTerm) a2).bind(new ListTerm(t2, t1), engine.trail);
		} else
			return engine.fail();
		// The continuation for the tail is built first, so the head is processed before the
		// recursion.
		cont2 = new PRED_assert_dynamic_predicates_1(t1, cont);
		cont1 = new PRED_assert_dynamic_1(t2, cont2);
		return cont1;
	}
}
