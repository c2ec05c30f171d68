/*
 * Alternative for a symbol once clause 1 fails: it drops the choice point and runs clause 4.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_code_3_con_1 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    return engine.trust(PRED_flatten_code_3.flatten_code_3_4);
  }
}
