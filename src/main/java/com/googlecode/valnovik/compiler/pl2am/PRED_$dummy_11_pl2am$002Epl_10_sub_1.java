/*
 * Backtracking alternative of the ten-argument predicate. It passes clause _2 to trust, so the
 * arithmetic fallback is the last clause tried.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$dummy_11_pl2am$002Epl_10_sub_1 extends Operation
{
  public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_$dummy_11_pl2am$002Epl_10.$dummy_11_pl2am$002Epl_10_2);
  }
}
