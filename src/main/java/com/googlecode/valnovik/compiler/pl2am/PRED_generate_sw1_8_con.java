/*
 * Pushes a choice point holding eight argument registers and runs clause generate_sw1_8_1, with
 * generate_sw1_8_con_1 as the alternative on backtracking.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_generate_sw1_8_con extends Operation {
  PRED_generate_sw1_8_con() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    return engine.jtry8(PRED_generate_sw1_8.generate_sw1_8_1, PRED_generate_sw1_8.generate_sw1_8_con_1);
  }
}
