/*
 * On backtracking, retry repoints the choice point at int_2 and runs clause 2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precompile_is_4_int_1 extends Operation
{
    public Operation exec(Prolog engine) 
    {
	
return engine.retry(PRED_precompile_is_4.precompile_is_4_2,
PRED_precompile_is_4.precompile_is_4_int_2);
    }
}
