package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Clause 2 forwards arguments 2 to 6 to meta_call_5. The first argument takes no part in this
 * clause.
 */
final 
class PRED_$dummy_2_builtins$002Epl_6_2 extends Operation
{

  public Operation exec(Prolog engine)
    {
      Term areg2 = engine.areg2;
      Term areg3 = engine.areg3;
      Term areg4 = engine.areg4;
      Term areg5 = engine.areg5;
      Term areg6 = engine.areg6;
      // The arguments and the continuation are read from registers, because this clause object is
      // a shared static.
      Operation cont = engine.cont;

   return new PRED_$meta_call_5(areg2, areg3, areg4, areg5, areg6, cont);
  }
}
