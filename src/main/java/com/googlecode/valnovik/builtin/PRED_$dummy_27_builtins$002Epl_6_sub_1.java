/*
 * Alternative for the entry's jtry6: hands the delegating fallback clause to engine.trust.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_$dummy_27_builtins$002Epl_6_sub_1 extends Operation
{
 public Operation exec(Prolog engine)
   { return engine.trust(PRED_$dummy_27_builtins$002Epl_6.$dummy_27_builtins$002Epl_6_2); }
}
