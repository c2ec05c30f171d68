/*
 * Fallback clause: drops arg2 and hands the rest to the five-argument helper. With registers a to
 * f, f is unified with type_error(c, d, a, e) when e is bound, and with instantiation_error(c, d)
 * otherwise.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_27_builtins$002Epl_6_2 extends Operation
{


  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Term areg3 = engine.areg3;
      Term areg4 = engine.areg4;
      Term areg5 = engine.areg5;
      Term areg6 = engine.areg6;
      Operation cont = engine.cont;

   return new PRED_$dummy_28_builtins$002Epl_5(areg1, areg3, areg4, areg5, areg6, cont);
  }
}
