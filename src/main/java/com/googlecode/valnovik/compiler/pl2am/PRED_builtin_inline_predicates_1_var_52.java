/*
 * One step in a clause chain: engine.retry gets clause 53 to run and var_53 as the alternative
 * after it.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_builtin_inline_predicates_1_var_52 extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.retry(PRED_builtin_inline_predicates_1.builtin_inline_predicates_1_53, PRED_builtin_inline_predicates_1.builtin_inline_predicates_1_var_53);
	}
}
