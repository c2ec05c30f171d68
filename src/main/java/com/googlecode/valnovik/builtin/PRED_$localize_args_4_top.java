/*
 * Shared entry for each call and self-call of $localize_args/4. It sets the cut barrier B0, then
 * dispatches on the first argument: a variable goes to _var, an atom to clause 1, a list to _lis,
 * and other kinds fail.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_args_4_top extends Operation
{
	public Operation exec(Prolog engine)
	{
		engine.setB0();
		return engine.switch_on_term(PRED_$localize_args_4.$localize_args_4_var,
				PRED_$localize_args_4.fail_0, PRED_$localize_args_4.fail_0,
				PRED_$localize_args_4.$localize_args_4_1, PRED_$localize_args_4.fail_0,
				PRED_$localize_args_4.$localize_args_4_lis);
	}
}
