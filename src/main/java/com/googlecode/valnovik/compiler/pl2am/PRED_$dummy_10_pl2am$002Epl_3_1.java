/*
 * Unifies the second register with the atom var and continues. If that unification fails, the
 * engine falls back to clause _2 through sub_1. An unbound second argument gets bound to var here.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_10_pl2am$002Epl_3_1 extends Operation
{
  // First clause: the second argument is the atom var.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    if (! a2.unify(PRED_$dummy_10_pl2am$002Epl_3.varSymbol, engine.trail))
      return engine.fail();

    return cont;
  }
}
