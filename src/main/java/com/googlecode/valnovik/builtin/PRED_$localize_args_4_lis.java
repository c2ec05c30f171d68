/*
 * Opens a two-step clause chain that tries $localize_args_4_2 first and keeps
 * $localize_args_4_lis_1 as the alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_args_4_lis extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.jtry4(PRED_$localize_args_4.$localize_args_4_2, PRED_$localize_args_4.$localize_args_4_lis_1);
	}
}
