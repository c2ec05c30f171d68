/*
 * Backtracking alternative of the two-argument predicate. It passes the $dummy_14 clause to trust
 * as the final clause tried.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$dummy_13_pl2am$002Epl_2_sub_1 extends Operation
{
  public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_$dummy_13_pl2am$002Epl_2.$dummy_13_pl2am$002Epl_2_2);
  }
}
