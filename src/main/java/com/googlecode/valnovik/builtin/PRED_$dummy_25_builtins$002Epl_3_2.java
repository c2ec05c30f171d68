/*
 * Last clause: unifies the first argument with a list cell whose head is the second argument and
 * whose tail is the third. For example, with registers a, h and t, it enforces a = [h|t] and then
 * continues.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_25_builtins$002Epl_3_2 extends Operation
{


  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Term areg2 = engine.areg2;
      Term areg3 = engine.areg3;
      Operation cont = engine.cont;

   if (!(areg1.unify(new ListTerm(areg2, areg3), engine.trail))) return engine.fail();
  return cont;
 }
}
