/*
 * Fallback clause: builds the message list [A1, expected] and passes it, together with A2 and A3,
 * to the error predicate, which then continues with cont.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$parse_tokens_expect_3_2 extends Operation {
	@Override
	public Operation exec(Prolog engine)
	{
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Term a3 = engine.areg3;
		Operation cont = engine.cont;
		/*
		 * error([A1, expected], A2, A3)
		 */
		ListTerm c1 = new ListTerm(a1, PRED_$parse_tokens_expect_3.expectedList);
		return new PRED_$parse_tokens_error_3(c1, a2, a3, cont);
	}
}
