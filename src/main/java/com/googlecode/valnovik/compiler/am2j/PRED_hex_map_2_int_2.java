package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_int_2 extends Operation
{
	// try clause 3, keeping the digit clause as alternative
	@Override
	public Operation exec(final Prolog engine)
	{
		// Clause 3 cuts this alternative away, so clause 7 runs only after clause 3 fails.
		return engine.jtry2(PRED_hex_map_2.hex_map_2_3,
				PRED_hex_map_2.hex_map_2_int_2_1);
	}
}
