/*
 * Runs clause 10, the last of chain str_2, dropping its choice point so a failure backtracks
 * further.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_body_3_str_2_6 extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.trust(PRED_$localize_body_3.$localize_body_3_10);
	}
}
