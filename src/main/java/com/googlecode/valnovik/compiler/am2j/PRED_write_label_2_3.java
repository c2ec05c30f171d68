/*
 * Fallback clause of write_label/2 for any first argument: it closes the previous method and
 * class, then opens a new Operation subclass named by write_class_name on the first argument. In
 * run order it writes tab 4, "}", a newline, "}" and two newlines. Then come "final class <name>
 * extends Operation {", a newline, an indented @Override and newline, and an indented exec
 * signature and newline, followed by the cut.
 */
package com.googlecode.valnovik.compiler.am2j;

import static com.googlecode.valnovik.compiler.am2j.PRED_write_label_2.*;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_label_2_3 extends Operation {

	PRED_write_label_2_3() {
	}

	@Override
	public Operation exec(Prolog engine) {
		Term arg1 = engine.areg1;
		Term arg2 = engine.areg2;
		Operation cont = engine.cont;
		
		// T carries the setB0 barrier as an integer term; unifying a fresh variable always
		// succeeds. $cut at the end of the chain cuts back to it, so no choice point is left after
		// writing.
		Term t = new VariableTerm(engine);
		if (! t.unify(new IntegerTerm(engine.B0), engine.trail)) {
			return engine.fail();
		}
		
		cont = new PRED_$cut_1(t, cont);
		cont = new PRED_nl_1(arg2, cont);
		cont = new PRED_write_2(arg2, execText, cont);
		cont = new PRED_tab_2(arg2, indent, cont);
		cont = new PRED_nl_1(arg2, cont);
		cont = new PRED_write_2(arg2, overrideText, cont);
		cont = new PRED_tab_2(arg2, indent, cont);
		cont = new PRED_nl_1(arg2, cont);
		cont = new PRED_write_2(arg2, extendsOperationText, cont);
		cont = new PRED_write_class_name_2(arg1, arg2, cont);
		cont = new PRED_write_2(arg2, finalClassText, cont);
		cont = new PRED_nl_1(arg2, cont);
		cont = new PRED_nl_1(arg2, cont);
		cont = new PRED_write_2(arg2, closeBraceText, cont);
		cont = new PRED_nl_1(arg2, cont);
		cont = new PRED_write_2(arg2, closeBraceText, cont);
		return new PRED_tab_2(arg2, indent, cont);
	}
}
