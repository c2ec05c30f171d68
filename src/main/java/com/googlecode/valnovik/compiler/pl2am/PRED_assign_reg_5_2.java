/*
 * Runs the second clause of assign_reg/5 on the argument registers. It reads the fourth argument
 * as four elements ending in PRED_assign_reg_5.s7 and requires the fifth argument to hold those
 * same four elements and tail. It then hands control to allocated/3 with the fourth element, the
 * first argument and the list [arg2, arg3 | s7]. The continuation given to allocated/3 is a cut to
 * the level saved in engine.B0, so once allocated/3 succeeds the third clause is no longer tried.
 * Any failed match returns engine.fail() at once.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Second clause of assign_reg/5: the fourth and fifth arguments are the same
 * four-element list; calls allocated/3 on its last element and then cuts.
 */
final
class PRED_assign_reg_5_2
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
		Term	t19;
		Term	t20;
		Term	t21;
		Operation	t22;

		// Each element is read the same way. A list yields its car and cdr, an unbound variable is
		// bound to a list of two fresh variables so the caller receives the built structure, and
		// any other term fails. Binding through engine.trail lets backtracking undo it.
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
			// The tail after the fourth element must unify with s7, so a list whose tail there
			// differs from s7 fails.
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
		// The fifth argument is matched against the elements already taken from the fourth: each
		// car must unify with t1, t4, t7 and t10 in turn, and an unbound tail is filled with those
		// same terms.
		t11 = arg5.dereference();
		if (t11.isList()) {
			ListTerm t12list = (ListTerm)t11;
			if (!t1.unify(t12list.car(), engine.trail)) {
				return engine.fail();
			}
			t12 = t12list.cdr();
		} else if (t11.isVariable()) {
			t12 = new VariableTerm(engine);
			((VariableTerm)t11).bind(new ListTerm(t1, t12), engine.trail);
		} else {
			return engine.fail();
		}
		t13 = t12.dereference();
		if (t13.isList()) {
			ListTerm t14list = (ListTerm)t13;
			if (!t4.unify(t14list.car(), engine.trail)) {
				return engine.fail();
			}
			t14 = t14list.cdr();
		} else if (t13.isVariable()) {
			t14 = new VariableTerm(engine);
			((VariableTerm)t13).bind(new ListTerm(t4, t14), engine.trail);
		} else {
			return engine.fail();
		}
		t15 = t14.dereference();
		if (t15.isList()) {
			ListTerm t16list = (ListTerm)t15;
			if (!t7.unify(t16list.car(), engine.trail)) {
				return engine.fail();
			}
			t16 = t16list.cdr();
		} else if (t15.isVariable()) {
			t16 = new VariableTerm(engine);
			((VariableTerm)t15).bind(new ListTerm(t7, t16), engine.trail);
		} else {
			return engine.fail();
		}
		t17 = t16.dereference();
		if (t17.isList()) {
			ListTerm t18list = (ListTerm)t17;
			if (!t10.unify(t18list.car(), engine.trail)) {
				return engine.fail();
			}
			if (!PRED_assign_reg_5.s7.unify(
					t18list.cdr(), engine.trail)) {
				return engine.fail();
			}
		} else if (t17.isVariable()) {
			((VariableTerm)t17).bind(new ListTerm(t10, PRED_assign_reg_5.s7), engine.trail);
		} else {
			return engine.fail();
		}
		// engine.B0 is held in a fresh variable bound to an integer term, so PRED_$cut_1 can later
		// cut back to that recorded level.
		t19 = new VariableTerm(engine);
		if (!t19.unify(new IntegerTerm(engine.B0), engine.trail)) {
			return engine.fail();
		}
		t20 = new ListTerm(arg3, PRED_assign_reg_5.s7);
		t21 = new ListTerm(arg2, t20);
		t22 = new PRED_$cut_1(t19, cont);
		// allocated/3 runs first and the cut runs only as its continuation, so if allocated/3
		// fails, backtracking still reaches the third clause.
		return new PRED_allocated_3(t10, arg1, t21, t22);
	}
}
