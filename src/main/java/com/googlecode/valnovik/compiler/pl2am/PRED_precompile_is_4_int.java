/*
 * Tries clause 1 under a new choice point that saves four arguments; on backtracking, int_1
 * continues the chain.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precompile_is_4_int extends Operation
{
    public Operation exec(Prolog engine) 
    {
	
return engine.jtry4(PRED_precompile_is_4.precompile_is_4_1,
PRED_precompile_is_4.precompile_is_4_int_1);
    }
}
