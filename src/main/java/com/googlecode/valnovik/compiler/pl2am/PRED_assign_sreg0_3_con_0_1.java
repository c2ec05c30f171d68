/*
 * Reached on backtracking after the int clause fails; trust removes the choice point and runs the
 * catch-all clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// Last alternative: the third clause.
final
class PRED_assign_sreg0_3_con_0_1
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assign_sreg0_3.assign_sreg0_3_3);
	}
}
