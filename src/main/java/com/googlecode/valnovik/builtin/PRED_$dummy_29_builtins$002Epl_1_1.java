/*
 * First clause: succeeds only when the dereferenced argument equals end_of_file. It has no cut, so
 * the alternative from jtry1 is left in place.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_29_builtins$002Epl_1_1 extends Operation
{

  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Operation cont = engine.cont;

   if (!areg1.dereference().equals(PRED_$dummy_29_builtins$002Epl_1.s1)) return engine.fail();
  return cont;
 }
}
