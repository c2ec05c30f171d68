/*
 * Unifies A2 with the atom var and continues. If that fails, the engine falls back to the member/2
 * clause through sub_1. An unbound A2 is bound to var, so the predicate's first answer carries
 * that binding.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_12_pl2am$002Epl_6_1 extends Operation
{
  // First clause: the second argument is the atom var.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Operation cont = engine.cont;

    if (! a2.unify(PRED_$dummy_12_pl2am$002Epl_6.varSymbol, engine.trail))
      return engine.fail();

    return cont;
  }
}
