/*
 * First clause: if the fourth argument is bound, it commits to this clause and unifies the fifth
 * with type_error(arg2, arg3, arg1, culprit). Otherwise it fails before cutting, leaving the
 * instantiation_error clause to run.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final 
class PRED_$dummy_28_builtins$002Epl_5_1 extends Operation
{

  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Term areg2 = engine.areg2;
      Term areg3 = engine.areg3;
      Term areg4 = engine.areg4;
      Term areg5 = engine.areg5;
      Operation cont = engine.cont;

      Term Err = new VariableTerm(engine);

  // Remember the choice point so the cut below can return to it
  if (!(Err.unify(new IntegerTerm(engine.B0), engine.trail))) return engine.fail();
   Term culprit = areg4.dereference();
   // An unbound culprit must fail here, ahead of the cut, or the fallback clause would be
   // discarded.
   if (culprit.isVariable()) return engine.fail();
   
   Term _no_warn_arg = Err.dereference();
   if (!_no_warn_arg.isInteger())
     throw new IllegalTypeException("integer", _no_warn_arg);
   engine.cut(((IntegerTerm) _no_warn_arg).intValue());
   
   // Worked order: with registers a, b, c, d the term is type_error(b, c, a, d).
   Term [] args = {areg2,areg3,areg1,culprit};
   if (!(areg5.unify(new StructureTerm(PRED_$dummy_28_builtins$002Epl_5.s1, args), engine.trail))) return engine.fail();
  return cont;
 }
}
