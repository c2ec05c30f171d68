/*
 * Alternative for the entry's jtry5: passes the instantiation_error clause to engine.trust as the
 * last choice.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_$dummy_26_builtins$002Epl_5_sub_1 extends Operation
{
 public Operation exec(Prolog engine)
   { return engine.trust(PRED_$dummy_26_builtins$002Epl_5.$dummy_26_builtins$002Epl_5_2); }
}
