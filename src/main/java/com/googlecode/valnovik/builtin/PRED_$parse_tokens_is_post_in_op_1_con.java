/*
 * Handles a symbol argument by looking it up in the shared con table. It goes to the comma or bar
 * clause, or to fail_0 for any other symbol.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$parse_tokens_is_post_in_op_1_con extends Operation
{
	@Override
	public Operation exec(Prolog engine)
	{
		return engine.switch_on_hash(PRED_$parse_tokens_is_post_in_op_1.con,
				PRED_$parse_tokens_is_post_in_op_1.fail_0);
	}
}
