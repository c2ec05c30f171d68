/*
 * Starts the lis chain: clause 1 runs under a fresh four-argument choice point, with lis_1 next if
 * it fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precompile_is_4_lis extends Operation
{
    public Operation exec(Prolog engine) 
    {
	
return engine.jtry4(PRED_precompile_is_4.precompile_is_4_1,
PRED_precompile_is_4.precompile_is_4_lis_1);
    }
}
