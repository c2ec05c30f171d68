/*
 * Reached when clause _1 fails or on backtracking past it. The engine runs the returned $dummy_14
 * goal next, and that goal continues to the caller's continuation when it succeeds.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_13_pl2am$002Epl_2_2 extends Operation
{
  // Second clause: delegates to $dummy_14 with both arguments.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    Operation r21 = new PRED_$dummy_14_pl2am$002Epl_2(a1, a2, cont);
    return r21;
  }
}
