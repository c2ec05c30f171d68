/*
 * Runs the second clause as the last alternative, after the first clause has been tried.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_for_3_sub_1 extends Operation
{
	// last alternative: the second clause
	@Override
	public Operation exec(Prolog engine)
	{
		return engine.trust(PRED_for_3.for_3_2);
	}
}
