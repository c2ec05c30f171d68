/*
 * Starts chain str_3, over clauses 1 and 5 to 10, by pushing a choice point and running clause 1.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_body_3_str_3 extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.jtry3(PRED_$localize_body_3.$localize_body_3_1, PRED_$localize_body_3.$localize_body_3_str_3_1);
	}
}
