/*
 * Picks a clause chain by looking up the goal in bodyOperations, and falls back to the
 * $localize_body_3_int chain when no entry matches.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_body_3_str extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.switch_on_hash(PRED_$localize_body_3.bodyOperations, PRED_$localize_body_3.$localize_body_3_int);
	}
}
