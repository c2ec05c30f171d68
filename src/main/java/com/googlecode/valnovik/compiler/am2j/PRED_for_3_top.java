package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_for_3_top extends Operation
{
	// try the first clause, keeping the second as alternative
	@Override
	public Operation exec(final Prolog engine)
	{
		// Records the choice point that a cut returns to, then tries for_3_1 with for_3_sub_1 as
		// the retry.
		engine.setB0();
		return engine.jtry3(PRED_for_3.for_3_1,
				PRED_for_3.for_3_sub_1);
	}
}
