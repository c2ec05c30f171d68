/*
 * Second clause, reached when the first fails before its cut, for example when arg3 is not a ':'
 * term. It unifies arg1 with arg3 as a whole.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_15_pl2am$002Epl_4_2 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Operation cont = engine.cont;

    if (arg1.unify(arg3, engine.trail)) {
      return cont;
    }
    return engine.fail();
  }
}
