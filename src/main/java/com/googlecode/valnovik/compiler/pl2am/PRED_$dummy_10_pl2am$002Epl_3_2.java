/*
 * Last alternative of the three-argument predicate, entered through trust after clause _1. If the
 * first and third arguments do not unify, the whole call fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_10_pl2am$002Epl_3_2 extends Operation
{
  // Second clause: the first and third arguments unify.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    if (! a1.unify(a3, engine.trail))
      return engine.fail();

    return cont;
  }
}
