/*
 * Trust removes the choice point and runs precompile_is_4_44, which calls pl2am_error_1, as the
 * last resort.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precompile_is_4_int_3 extends Operation
{
    public Operation exec(Prolog engine) 
    {
	
return engine.trust(PRED_precompile_is_4.precompile_is_4_44);
    }
}
