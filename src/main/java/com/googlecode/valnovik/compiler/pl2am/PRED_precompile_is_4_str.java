/*
 * Looks up the table str through the engine's switch_on_hash, with precompile_is_4_int passed as
 * the fallback entry.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_precompile_is_4_str extends Operation
{
    public Operation exec(Prolog engine) 
    {
	
return engine.switch_on_hash(PRED_precompile_is_4.str,
PRED_precompile_is_4.precompile_is_4_int);
    }
}
