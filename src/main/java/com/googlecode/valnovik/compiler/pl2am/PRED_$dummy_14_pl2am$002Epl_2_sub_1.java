/*
 * Retry step: trust removes this predicate's choice point and runs the second clause, which leaves
 * no further alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$dummy_14_pl2am$002Epl_2_sub_1 extends Operation {
  public Operation exec(Prolog engine) {
    return engine.trust(PRED_$dummy_14_pl2am$002Epl_2.secondOp);
  }
}
