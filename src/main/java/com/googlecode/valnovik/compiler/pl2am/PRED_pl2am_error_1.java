package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * pl2am_error(Message): prints the words of the list Message on standard error and sets the
 * fail_flag, so that the compilation of the file fails once it is read through.
 */
final class PRED_pl2am_error_1 extends Predicate.P1 {
	public PRED_pl2am_error_1(Term a1, Operation cont) {
		arg1 = a1;
		this.cont = cont;
	}

	public Operation exec(Prolog engine) {
		StringBuilder sb = new StringBuilder("** pl2am error:");
		Term t = arg1.dereference();
		for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
			sb.append(' ').append(((ListTerm) t).car().dereference());
		System.err.println(sb);
		// The message is printed before fail_flag is asserted and cont runs.
		return new PRED_assert_fail_0(cont);
	}
}
