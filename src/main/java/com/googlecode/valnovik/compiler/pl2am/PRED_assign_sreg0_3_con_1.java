package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// First argument is flo: try the second clause, then the last one.
final
class PRED_assign_sreg0_3_con_1
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		// A choice point is pushed for the three arguments, so clause 3 sees them unchanged if
		// clause 2 fails.
		return engine.jtry3(PRED_assign_sreg0_3.assign_sreg0_3_2, PRED_assign_sreg0_3.assign_sreg0_3_con_1_1);
	}
}
