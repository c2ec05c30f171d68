/*
 * Other branch: runs the goal in the third argument with arguments four to seven and the original
 * continuation; the first two goal arguments are not called here.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_0_builtins$002Epl_7_2 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Term a2 = engine.areg2;
    final Term a3 = engine.areg3;
    final Term a4 = engine.areg4;
    final Term a5 = engine.areg5;
    final Term a6 = engine.areg6;
    final Term a7 = engine.areg7;
    final Operation cont = engine.cont;
    return new PRED_$meta_call_5(a3, a4, a5, a6, a7, cont);
  }
}
