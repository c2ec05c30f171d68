/*
 * Clause that accepts a first argument equal to the atom s7, or binds it to s7 when unbound, then
 * commits and calls notrace_0 before continuing.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$meta_call_5_6 extends Operation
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
    // Any atom other than s7 fails. A variable gets s7 through a trailed binding. Non-atom,
    // non-variable terms fail.
    if ((a1 = a1.dereference()).isSymbol()) {
      if(!a1.equals(PRED_$meta_call_5.s7))
        return engine.fail();
    } else
      if (a1.isVariable())
        ((VariableTerm)a1).bind(PRED_$meta_call_5.s7, engine.trail);
      else
        return engine.fail();
    engine.neckCut();
    return new PRED_notrace_0(cont);
  }
}
