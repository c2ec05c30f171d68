/*
 * First clause: succeeds without binding anything when arg1 is an unbound variable. Any bound
 * value fails into the second clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_17_pl2am$002Epl_3_1 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    // var(arg1)
    if ( ! arg1.dereference().isVariable()) {
      return engine.fail();
    }
    return cont;
  }
}
