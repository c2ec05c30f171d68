/*
 * Reached through var_1's retry when clause 2 of assign_sreg0/3 fails, as that step's stored
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// Last alternative: the third clause.
final
class PRED_assign_sreg0_3_var_2
	extends Operation
{
	@Override
	public Operation exec(Prolog engine) {
		return engine.trust(PRED_assign_sreg0_3.assign_sreg0_3_3);
	}
}
