/*
 * On backtracking, makes generate_sw1_8_var_2 the next alternative of the existing choice point
 * and runs clause generate_sw1_8_2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_generate_sw1_8_var_1 extends Operation {
  PRED_generate_sw1_8_var_1() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    return engine.retry(PRED_generate_sw1_8.generate_sw1_8_2, PRED_generate_sw1_8.generate_sw1_8_var_2);
  }
}
