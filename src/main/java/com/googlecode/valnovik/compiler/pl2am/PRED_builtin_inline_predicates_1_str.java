/*
 * Looks up the first argument in the PRED_builtin_inline_predicates_1.str hash table and jumps to
 * the matching entry, or to fail_0 when none matches.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_builtin_inline_predicates_1_str extends Operation
{
	public Operation exec(Prolog engine)
	{
		return engine.switch_on_hash(PRED_builtin_inline_predicates_1.str, PRED_builtin_inline_predicates_1.fail_0);
	}
}
