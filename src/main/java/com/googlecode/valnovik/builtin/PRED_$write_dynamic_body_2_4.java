/*
 * Catch-all clause: indents by the second argument, then prints the first argument with writeq
 * before continuing.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$write_dynamic_body_2_4 extends Operation {

    public Operation exec(Prolog engine) {
	Term a1 = engine.areg1;
	Term a2 = engine.areg2;
	Operation cont = engine.cont;

	Operation c;

	// Built in reverse, so tab runs before writeq.
	c = new PRED_writeq_1(a1, cont);
	c = new PRED_tab_1(a2, c);

	return c;
    }
}
