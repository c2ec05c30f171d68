/*
 * Alternative that succeeds at once with the continuation held in the engine. It reads the
 * argument register but does not use it.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_15_builtins$002Epl_1_2 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    return engine.cont;
  }
}
