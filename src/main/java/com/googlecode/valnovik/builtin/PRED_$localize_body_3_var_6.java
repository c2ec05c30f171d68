/*
 * Runs clause 7 of $localize_body/3, leaving step var_7 as the next alternative if that clause
 * fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_body_3_var_6 extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.retry(PRED_$localize_body_3.$localize_body_3_7, PRED_$localize_body_3.$localize_body_3_var_7);
	}
}
