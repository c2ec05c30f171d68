/*
 * Second clause: succeeds when match_type accepts the argument as a character, passing the
 * continuation straight through.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_29_builtins$002Epl_1_2 extends Operation
{


  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Operation cont = engine.cont;

   return new PRED_$match_type_2(PRED_$dummy_29_builtins$002Epl_1.s2, areg1, cont);
  }
}
