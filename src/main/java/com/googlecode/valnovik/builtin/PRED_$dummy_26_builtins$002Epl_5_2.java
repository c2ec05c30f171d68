/*
 * Fallback clause, reached when the culprit is unbound: unifies the fifth argument with
 * instantiation_error(arg2, arg3). The first and fourth registers are left out of the term.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_26_builtins$002Epl_5_2 extends Operation
{


  public Operation exec(Prolog engine)
    {
      Term areg2 = engine.areg2;
      Term areg3 = engine.areg3;
      Term areg5 = engine.areg5;
      Operation cont = engine.cont;

   Term [] args = {areg2,areg3};
   if (!(areg5.unify(new StructureTerm(PRED_$dummy_26_builtins$002Epl_5.s2, args), engine.trail))) return engine.fail();
  return cont;
 }
}
