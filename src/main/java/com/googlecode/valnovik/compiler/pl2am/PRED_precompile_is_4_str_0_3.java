/*
 * On backtracking, runs precompile_is_4_4 and leaves precompile_is_4_str_0_4 as the alternative
 * for its failure.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_precompile_is_4_str_0_3
extends Operation
{
    public Operation exec(Prolog engine)
    {
	return engine.retry(PRED_precompile_is_4.precompile_is_4_4, PRED_precompile_is_4.precompile_is_4_str_0_4);
    }
}
