/*
 * Second link of this backtracking chain: engine.retry moves on to clause precompile_is_4_2 and
 * sets str_24_2 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_precompile_is_4_str_24_1
extends Operation
{
    public Operation exec(Prolog engine)
    {
	return engine.retry(PRED_precompile_is_4.precompile_is_4_2, PRED_precompile_is_4.precompile_is_4_str_24_2);
    }
}
