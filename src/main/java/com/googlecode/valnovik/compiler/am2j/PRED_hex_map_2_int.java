package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_int extends Operation
{
	// select the clauses by the integer value of the first argument
	@Override
	public Operation exec(final Prolog engine)
	{
		// Integers 10 to 15 try their own clause first. Other integers get only clause 7.
		return engine.switch_on_hash(PRED_hex_map_2.intCases,
									PRED_hex_map_2.hex_map_2_7);
	}
}
