/*
 * Removes the choice point left by the retry in sub_1 and runs the third clause with no further
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// Last alternative: the third clause.
final
class PRED_assign_reg_5_sub_2
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assign_reg_5.assign_reg_5_3);
	}
}
