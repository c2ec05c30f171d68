/*
 * Opens a three-step chain: $localize_args_4_1, then through var_1 the _2 clause, and finally _3
 * through var_2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_args_4_var extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.jtry4(PRED_$localize_args_4.$localize_args_4_1, PRED_$localize_args_4.$localize_args_4_var_1);
	}
}
