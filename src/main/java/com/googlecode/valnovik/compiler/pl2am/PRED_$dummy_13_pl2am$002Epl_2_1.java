/*
 * Unifies A1 with var and returns the continuation, leaving A2 untouched. If that fails, the
 * engine takes the sub_1 alternative and so reaches the delegating clause _2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_13_pl2am$002Epl_2_1 extends Operation
{
  // First clause: the first argument is the atom var.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    if (! a1.unify(PRED_$dummy_13_pl2am$002Epl_2.varSymbol, engine.trail))
      return engine.fail();

    return cont;
  }
}
