package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$localize_body_3_top extends Operation
{
	public Operation exec(Prolog engine)
	{
		// Records the choice point height before any clause pushes its own, so a cut in a clause
		// cuts back to here.
		engine.setB0();
		// A structure goes by its functor to a control construct's clauses; every other bound goal
		// tries the clauses whose first argument is a variable.
		return engine.switch_on_term(PRED_$localize_body_3.$localize_body_3_var,
				PRED_$localize_body_3.$localize_body_3_int, PRED_$localize_body_3.$localize_body_3_int,
				PRED_$localize_body_3.$localize_body_3_int, PRED_$localize_body_3.$localize_body_3_str,
				PRED_$localize_body_3.$localize_body_3_int);
	}
}
