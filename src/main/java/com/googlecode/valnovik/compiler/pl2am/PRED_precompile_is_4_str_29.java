/*
 * Starts this backtracking chain: engine.jtry4 enters clause precompile_is_4_1 and records
 * str_29_1 as the alternative used on failure.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_precompile_is_4_str_29
extends Operation
{
    public Operation exec(Prolog engine)
    {
	return engine.jtry4(PRED_precompile_is_4.precompile_is_4_1, PRED_precompile_is_4.precompile_is_4_str_29_1);
    }
}
