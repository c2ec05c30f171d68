package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_int_4 extends Operation
{
	// try clause 5, keeping the digit clause as alternative
	@Override
	public Operation exec(final Prolog engine)
	{
		// In this case only clauses 5 and 7 can match.
		return engine.jtry2(PRED_hex_map_2.hex_map_2_5,
				PRED_hex_map_2.hex_map_2_int_4_1);
	}
}
