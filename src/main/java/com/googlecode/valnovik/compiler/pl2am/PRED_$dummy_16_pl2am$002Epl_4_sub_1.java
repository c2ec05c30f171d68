/*
 * Retry step: trust drops the choice point and runs the second clause as the last alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$dummy_16_pl2am$002Epl_4_sub_1 extends Operation {
  public Operation exec(Prolog engine) {
    return engine.trust(PRED_$dummy_16_pl2am$002Epl_4.secondOp);
  }
}
