package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_int_0 extends Operation
{
	// try clause 1, keeping the digit clause as alternative
	@Override
	public Operation exec(final Prolog engine)
	{
		// Clause 1 cuts this alternative away, so clause 7 runs only after clause 1 fails.
		return engine.jtry2(PRED_hex_map_2.hex_map_2_1,
				PRED_hex_map_2.hex_map_2_int_0_1);
	}
}
