/*
 * The last step of that chain removes the choice point and runs $localize_args_4_3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_args_4_lis_1 extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.trust(PRED_$localize_args_4.$localize_args_4_3);
	}
}
