package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// Retry with the second clause, leaving the third as the last alternative.
final
class PRED_assign_reg_5_sub_1
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		// Clause 2 runs with sub_2 as the saved alternative, so a failure in it falls through to
		// clause 3.
		return engine.retry(PRED_assign_reg_5.assign_reg_5_2, PRED_assign_reg_5.assign_reg_5_sub_2);
	}
}
