/*
 * Runs clause 19 under retry, leaving lis_4 and precompile_is_4_44 as the only remaining
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precompile_is_4_lis_3 extends Operation
{
    public Operation exec(Prolog engine) 
    {
	
return engine.retry(PRED_precompile_is_4.precompile_is_4_19,
PRED_precompile_is_4.precompile_is_4_lis_4);
    }
}
