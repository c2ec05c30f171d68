/*
 * Runs on backtracking from the var operation: retry moves to builtin_inline_predicates_1_2 and
 * sets builtin_inline_predicates_1_var_2 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_builtin_inline_predicates_1_var_1 extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.retry(PRED_builtin_inline_predicates_1.builtin_inline_predicates_1_2, PRED_builtin_inline_predicates_1.builtin_inline_predicates_1_var_2);
	}
}
