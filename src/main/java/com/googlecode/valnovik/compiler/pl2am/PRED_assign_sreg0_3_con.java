package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// Dispatch on the first argument's constant; other constants go to the last clause.
final
class PRED_assign_sreg0_3_con
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		// Any symbol other than int or flo runs clause 3 directly with no choice point.
		return engine.switch_on_hash(PRED_assign_sreg0_3.con, PRED_assign_sreg0_3.assign_sreg0_3_3);
	}
}
