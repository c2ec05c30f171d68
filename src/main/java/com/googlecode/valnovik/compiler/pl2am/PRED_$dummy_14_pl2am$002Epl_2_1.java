/*
 * First clause: unifies arg1 with arg2 and continues. A mismatch fails, and backtracking then
 * reaches the second clause through the sub operation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_14_pl2am$002Epl_2_1 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Operation cont = engine.cont;

    if (arg1.unify(arg2, engine.trail)) {
      return cont;
    }
    return engine.fail();
  }
}
