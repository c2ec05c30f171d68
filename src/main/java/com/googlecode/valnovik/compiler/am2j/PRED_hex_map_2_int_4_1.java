/*
 * Reached when clause 5 fails: trust pops the choice point, so clause 7 runs with no alternative
 * left.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_hex_map_2_int_4_1 extends Operation
{
	// last alternative: the digit clause
	@Override
	public Operation exec(final Prolog engine)
	{
		return engine.trust(PRED_hex_map_2.hex_map_2_7);
	}
}
