/*
 * Creates a choice point with jtry1: builtin_inline_predicates_1_1 runs first, and on failure
 * execution resumes at builtin_inline_predicates_1_var_1.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_builtin_inline_predicates_1_var extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.jtry1(PRED_builtin_inline_predicates_1.builtin_inline_predicates_1_1, PRED_builtin_inline_predicates_1.builtin_inline_predicates_1_var_1);
	}
}
