/*
 * Clause that accepts a first argument equal to the atom s6, binding it if unbound, then commits
 * and runs debug_0 with the caller's continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$meta_call_5_5 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Operation cont = engine.cont;
    // The atom must equal s6. An unbound variable is bound to s6 and trailed for backtracking.
    // Structures and numbers fail.
    if ((a1 = a1.dereference()).isSymbol()) {
      if(!a1.equals(PRED_$meta_call_5.s6))
        return engine.fail();
    } else
      if (a1.isVariable())
        ((VariableTerm)a1).bind(PRED_$meta_call_5.s6, engine.trail);
      else
        return engine.fail();
    engine.neckCut();
    return new PRED_debug_0(cont);
  }
}
