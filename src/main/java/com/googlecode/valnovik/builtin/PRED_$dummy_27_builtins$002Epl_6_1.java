/*
 * First clause: builds domain_error(arg3, arg4, arg2, arg5), then runs match_type on arg1 and
 * arg5. Only if match_type succeeds does it cut to the saved choice point and unify arg6 with the
 * error.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final 
class PRED_$dummy_27_builtins$002Epl_6_1 extends Operation
{

  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Term areg2 = engine.areg2;
      Term areg3 = engine.areg3;
      Term areg4 = engine.areg4;
      Term areg5 = engine.areg5;
      Term areg6 = engine.areg6;
      Operation cont = engine.cont;

      Term cutBarrier = new VariableTerm(engine);

  // Remember the choice point so the cut below can return to it
  if (!(cutBarrier.unify(new IntegerTerm(engine.B0), engine.trail))) return engine.fail();
   // The term is only constructed here; nothing is bound to it until the final unify step of the
   // chain.
   Term [] args = {areg3,areg4,areg2,areg5};
   StructureTerm error = new StructureTerm(PRED_$dummy_27_builtins$002Epl_6.s1, args);
   // match_type, then cut, then unify the error term
   PRED_$unify_2 unifyError = new PRED_$unify_2(areg6, error, cont);
   PRED_$cut_1 cut = new PRED_$cut_1(cutBarrier, unifyError);
   // Continuations nest inside out, so the returned match_type runs first. If it fails,
   // backtracking reaches clause _2, because the cut has not yet run.
   return new PRED_$match_type_2(areg1, areg5, cut);
  }
}
