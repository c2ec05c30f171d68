/*
 * Second alternative for an unbound first argument: runs clause 2 and moves the choice point to
 * the next step.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_code_3_var_1 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_flatten_code_3.flatten_code_3_2, PRED_flatten_code_3.flatten_code_3_var_2);
  }
}
