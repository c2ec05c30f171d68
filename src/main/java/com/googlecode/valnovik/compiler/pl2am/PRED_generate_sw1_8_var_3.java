/*
 * Removes the choice point and runs generate_sw1_8_4, the final clause of the chain begun by
 * generate_sw1_8_var.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_generate_sw1_8_var_3 extends Operation {
  PRED_generate_sw1_8_var_3() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    return engine.trust(PRED_generate_sw1_8.generate_sw1_8_4);
  }
}
