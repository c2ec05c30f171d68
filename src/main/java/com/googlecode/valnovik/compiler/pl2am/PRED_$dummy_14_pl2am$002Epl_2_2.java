/*
 * Second clause, run only after the first fails. It unifies arg2 with the atom var and ignores
 * arg1, so it fails when arg2 is already bound to anything else.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_14_pl2am$002Epl_2_2 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Operation cont = engine.cont;

    if (arg2.unify(PRED_$dummy_14_pl2am$002Epl_2.VAR, engine.trail)) {
      return cont;
    }
    return engine.fail();
  }
}
