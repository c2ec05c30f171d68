/*
 * Pushes a choice point over eight argument registers and runs clause generate_sw1_8_2 first,
 * skipping clause 1, with generate_sw1_8_lis_1 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_generate_sw1_8_lis extends Operation {
  PRED_generate_sw1_8_lis() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    return engine.jtry8(PRED_generate_sw1_8.generate_sw1_8_2, PRED_generate_sw1_8.generate_sw1_8_lis_1);
  }
}
