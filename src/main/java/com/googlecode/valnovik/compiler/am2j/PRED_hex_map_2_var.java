package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_var extends Operation
{
	// try clause 1, keeping the other six as alternatives
	@Override
	public Operation exec(final Prolog engine)
	{
		// var_1 to var_6 move this one choice point on through clauses 2 to 7.
		return engine.jtry2(PRED_hex_map_2.hex_map_2_1,
				PRED_hex_map_2.hex_map_2_var_1);
	}
}
