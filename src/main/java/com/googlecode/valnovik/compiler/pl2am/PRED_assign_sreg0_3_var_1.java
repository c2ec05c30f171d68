package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// First argument is unbound, clause 1 failed: retry the second clause.
final
class PRED_assign_sreg0_3_var_1
	extends Operation
{
	/**
	 * retry replaces the alternative of the current choice point and pushes no new one.
	 */
	@Override
	public Operation exec(Prolog engine) {
		// var_2 stays as the alternative, so clause 3 is still tried if clause 2 fails.
		return engine.retry(PRED_assign_sreg0_3.assign_sreg0_3_2, PRED_assign_sreg0_3.assign_sreg0_3_var_2);
	}
}
