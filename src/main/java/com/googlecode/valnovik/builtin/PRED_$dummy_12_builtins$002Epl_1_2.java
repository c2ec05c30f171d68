/*
 * Other branch: succeeds with no bindings by returning the saved continuation directly.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_12_builtins$002Epl_1_2 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    return engine.cont;
  }
}
