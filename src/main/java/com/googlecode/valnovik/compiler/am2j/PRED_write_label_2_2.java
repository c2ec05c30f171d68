/*
 * Second clause of write_label/2: matches F/A, binding a variable to _/_ if needed, and writes the
 * start of a class body. In run order it calls $dummy_18 on A and writes a newline, then the
 * constructor for F/A and two newlines. After that come an indented @Override and an indented
 * exec(Prolog engine) signature, each followed by a newline.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_label_2_2 extends Operation {

	PRED_write_label_2_2() {
	}

	@Override
	public Operation exec(Prolog engine) {
		Term arg1 = engine.areg1;
		Term arg2 = engine.areg2;
		Operation cont = engine.cont;
		
		// Head match for T1/T2 follows the same three cases as clause 1: matching functor, fresh
		// binding on the trail, or failure.
		Term t = arg1.dereference();
		Term t1;
		Term t2;
		if (t.isStructure()) {
			if (! slashFunctor.equals(((StructureTerm)t).functor())) {
				return engine.fail();
			}
			Term[] a0 = ((StructureTerm)t).args();
			t1 = a0[0];
			t2 = a0[1];
		} else if (t.isVariable()) {
			t1 = new VariableTerm(engine);
			t2 = new VariableTerm(engine);
			Term[] a0 = new Term[2];
			a0[0] = t1;
			a0[1] = t2;
			((VariableTerm)t).bind(new StructureTerm(slashFunctor, a0),
					engine.trail);
		} else { // type error
			return engine.fail();
		}
		
		{
			// Drops clause 3 as an alternative once the head has matched.
			engine.neckCut();
		
			// Rebuilds F/A from T1 and T2, so write_constructor gets the pair even when the
			// argument started unbound.
			Term[] t3 = new Term[2];
			t3[0] = t1;
			t3[1] = t2;
			Term t4 = new StructureTerm(slashFunctor, t3);
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_write_2(arg2, execText, cont);
			cont = new PRED_tab_2(arg2, indent, cont);
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_write_2(arg2, overrideText, cont);
			cont = new PRED_tab_2(arg2, indent, cont);
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_nl_1(arg2, cont);
			cont = new PRED_write_constructor_2(t4, arg2, cont);
			cont = new PRED_nl_1(arg2, cont);
			return new PRED_$dummy_18_am2j$002Epl_2(t2, arg2, cont);
		}
	}
}
