/*
 * Pushes a choice point over eight argument registers and runs clause generate_sw1_8_3 first,
 * skipping clauses 1 and 2, with generate_sw1_8_int_1 as fallback.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_generate_sw1_8_int extends Operation {
  PRED_generate_sw1_8_int() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    return engine.jtry8(PRED_generate_sw1_8.generate_sw1_8_3, PRED_generate_sw1_8.generate_sw1_8_int_1);
  }
}
