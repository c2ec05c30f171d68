/*
 * Alternative for the clause chain: hands the list-building clause to engine.trust as the final
 * choice.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_$dummy_25_builtins$002Epl_3_sub_1 extends Operation
{
 public Operation exec(Prolog engine)
   { return engine.trust(PRED_$dummy_25_builtins$002Epl_3.$dummy_25_builtins$002Epl_3_2); }
}
