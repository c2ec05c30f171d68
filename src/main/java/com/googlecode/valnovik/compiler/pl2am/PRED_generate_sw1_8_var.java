/*
 * Pushes a choice point over eight argument registers and runs clause generate_sw1_8_1, starting a
 * chain that tries clauses 1 through 4 in order.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_generate_sw1_8_var extends Operation {
  PRED_generate_sw1_8_var() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    return engine.jtry8(PRED_generate_sw1_8.generate_sw1_8_1, PRED_generate_sw1_8.generate_sw1_8_var_1);
  }
}
