/*
 * Other branch: succeeds by returning the continuation stored in the engine, binding nothing.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_13_builtins$002Epl_1_2 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    return engine.cont;
  }
}
