/*
 * First clause of a three-register choice. It succeeds only when the first argument is already the
 * atom held in s1. It then cuts to the saved choice point and unifies the second argument with
 * si2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final 
class PRED_$dummy_25_builtins$002Epl_3_1 extends Operation
{

  public Operation exec(Prolog engine)
    {
      Term areg1 = engine.areg1;
      Term areg2 = engine.areg2;
      Operation cont = engine.cont;

      Term X = new VariableTerm(engine);

  // Remember the choice point so the cut below can return to it
  if (!(X.unify(new IntegerTerm(engine.B0), engine.trail))) return engine.fail();
   // The check uses equals after dereferencing, so an unbound first argument fails here rather
   // than being bound. Because this failure comes before the cut, the next clause is still open.
   if (!areg1.dereference().equals(PRED_$dummy_25_builtins$002Epl_3.s1)) return engine.fail();
   
   Term _no_warn_arg = X.dereference();
   if (!_no_warn_arg.isInteger())
     throw new IllegalTypeException("integer", _no_warn_arg);
   // Cutting only after the s1 test passes means a matching call removes the list-building
   // alternative, while a non-matching one keeps it.
   engine.cut(((IntegerTerm) _no_warn_arg).intValue());
   
   if (!(areg2.unify(PRED_$dummy_25_builtins$002Epl_3.si2, engine.trail))) return engine.fail();
  return cont;
 }
}
