/*
 * Second clause, reached only when the first finds no matching stored clause. It succeeds with no
 * bindings by returning the continuation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_18_pl2am$002Epl_3_2 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    return cont;
  }
}
