/*
 * The fifth try for an unbound argument keeps the choice point, runs clause 5 and leaves var_5 as
 * the alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_var_4 extends Operation
{
	// retry with clause 5
	@Override
	public Operation exec(final Prolog engine)
	{
		return engine.retry(PRED_hex_map_2.hex_map_2_5,
				PRED_hex_map_2.hex_map_2_var_5);
	}
}
