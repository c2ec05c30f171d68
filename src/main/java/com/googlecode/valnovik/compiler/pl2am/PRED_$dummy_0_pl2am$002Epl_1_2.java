/*
 * Reached through sub_1 after clause _1 fails before its cut. It binds nothing and returns the
 * saved continuation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_0_pl2am$002Epl_1_2 extends Operation
{
  // Second clause: succeeds unconditionally.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    return engine.cont;
  }
}
