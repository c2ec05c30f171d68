/*
 * Runs the third and last clause of assign_reg/5. It splits the fourth argument into four elements
 * N, B, C, D ending in PRED_assign_reg_5.s7 and requires the second argument to be s8(N). It
 * builds the fifth argument as [N + si9, B, C, [[arg1, arg2, arg3 | s7] | D] | s7]. Unlike the
 * second clause it calls no other predicate and has no cut, returning cont directly once every
 * unification holds.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Arithmetic;
import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Third clause of assign_reg/5: the fifth argument is the fourth with its
 * first element incremented and [arg1, arg2, arg3] prepended to its last element.
 */
final
class PRED_assign_reg_5_3
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {

		Term	arg1 = engine.areg1;
		Term	arg2 = engine.areg2;
		Term	arg3 = engine.areg3;
		Term	arg4 = engine.areg4;
		Term	arg5 = engine.areg5;

		Operation	cont = engine.cont;
		Term	t0;
		Term	t1;
		Term	t2;
		Term	t3;
		Term	t4;
		Term	t5;
		Term	t6;
		Term	t7;
		Term	t8;
		Term	t9;
		Term	t10;
		Term	t11;
		Term	t12;
		Term	t13;
		Term	t14;
		Term	t15;
		Term	t16;
		Term	t17;
		Term	t18;
		Term	t19;
		Term[]	t20;
		Term	t21;
		Term	t23;
		Term	t24;
		Term	t25;
		Term	t26;

		// The four elements are read as in the second clause: lists are taken apart, unbound
		// variables are bound to fresh cells, and other terms fail.
		t0 = arg4.dereference();
		if (t0.isList()) {
			ListTerm t1list = (ListTerm)t0;
			t1 = t1list.car();
			t2 = t1list.cdr();
		} else if (t0.isVariable()) {
			t1 = new VariableTerm(engine);
			t2 = new VariableTerm(engine);
			((VariableTerm)t0).bind(new ListTerm(t1, t2), engine.trail);
		} else {
			return engine.fail();
		}
		t3 = t2.dereference();
		if (t3.isList()) {
			ListTerm t4list = (ListTerm)t3;
			t4 = t4list.car();
			t5 = t4list.cdr();
		} else if (t3.isVariable()) {
			t4 = new VariableTerm(engine);
			t5 = new VariableTerm(engine);
			((VariableTerm)t3).bind(new ListTerm(t4, t5), engine.trail);
		} else {
			return engine.fail();
		}
		t6 = t5.dereference();
		if (t6.isList()) {
			ListTerm t7list = (ListTerm)t6;
			t7 = t7list.car();
			t8 = t7list.cdr();
		} else if (t6.isVariable()) {
			t7 = new VariableTerm(engine);
			t8 = new VariableTerm(engine);
			((VariableTerm)t6).bind(new ListTerm(t7, t8), engine.trail);
		} else {
			return engine.fail();
		}
		t9 = t8.dereference();
		if (t9.isList()) {
			ListTerm t10list = (ListTerm)t9;
			t10 = t10list.car();
			if (!PRED_assign_reg_5.s7.unify(t10list.cdr(),
			                engine.trail)) {
				return engine.fail();
			}
		} else if (t9.isVariable()) {
			t10 = new VariableTerm(engine);
			((VariableTerm)t9).bind(new ListTerm(t10, PRED_assign_reg_5.s7), engine.trail);
		} else {
			return engine.fail();
		}
		// The first element t12 of the fifth argument is not tied to N here; it is unified later
		// with the computed sum. The second and third elements must equal B and C.
		t11 = arg5.dereference();
		if (t11.isList()) {
			ListTerm t12list = (ListTerm)t11;
			t12 = t12list.car();
			t13 = t12list.cdr();
		} else if (t11.isVariable()) {
			t12 = new VariableTerm(engine);
			t13 = new VariableTerm(engine);
			((VariableTerm)t11).bind(new ListTerm(t12, t13), engine.trail);
		} else {
			return engine.fail();
		}
		t14 = t13.dereference();
		if (t14.isList()) {
			ListTerm t15list = (ListTerm)t14;
			if (!t4.unify(t15list.car(), engine.trail)) {
				return engine.fail();
			}
			t15 = t15list.cdr();
		} else if (t14.isVariable()) {
			t15 = new VariableTerm(engine);
			((VariableTerm)t14).bind(new ListTerm(t4, t15), engine.trail);
		} else {
			return engine.fail();
		}
		t16 = t15.dereference();
		if (t16.isList()) {
			ListTerm t17list = (ListTerm)t16;
			if (!t7.unify(t17list.car(), engine.trail)) {
				return engine.fail();
			}
			t17 = t17list.cdr();
		} else if (t16.isVariable()) {
			t17 = new VariableTerm(engine);
			((VariableTerm)t16).bind(new ListTerm(t7, t17), engine.trail);
		} else {
			return engine.fail();
		}
		t18 = t17.dereference();
		if (t18.isList()) {
			ListTerm t19list = (ListTerm)t18;
			t19 = t19list.car();
			if (!PRED_assign_reg_5.s7.unify(
					t19list.cdr(), engine.trail)) {
				return engine.fail();
			}
		} else if (t18.isVariable()) {
			t19 = new VariableTerm(engine);
			((VariableTerm)t18).bind(new ListTerm(t19, PRED_assign_reg_5.s7), engine.trail);
		} else {
			return engine.fail();
		}
		// arg2 must be s8 applied to N; unifying it before the arithmetic means a mismatch fails
		// without evaluating N.
		t20 = new Term[1];
		t20[0] = t1;
		t21 = new StructureTerm(PRED_assign_reg_5.s8, t20);
		if (!arg2.unify(t21, engine.trail)) {
			return engine.fail();
		}
		// Arithmetic.evaluate throws when N cannot be evaluated, for example when it is unbound.
		// The exception is tagged with this clause as its goal and rethrown rather than turned
		// into failure. With N = 3, t23 is 3 plus si9.
		try {
			t23 = Arithmetic.evaluate(t1).add(PRED_assign_reg_5.si9);
		} catch (BuiltinException e) {
			e.goal = this;
			throw e;
		}
		// Unifying the sum with t12 fails if the fifth argument already held a different first
		// element.
		if (!t12.unify(t23, engine.trail)) {
			return engine.fail();
		}
		// Builds [arg1, arg2, arg3 | s7] and pushes it onto D, giving [[arg1, arg2, arg3 | s7] |
		// D]; arg2 here is already bound to s8(N).
		t24 = new ListTerm(arg3, PRED_assign_reg_5.s7);
		t25 = new ListTerm(arg2, t24);
		t26 = new ListTerm(arg1, t25);
		if (!t19.unify(new ListTerm(t26, t10), engine.trail)) {
			return engine.fail();
		}
		return cont;
	}
}
