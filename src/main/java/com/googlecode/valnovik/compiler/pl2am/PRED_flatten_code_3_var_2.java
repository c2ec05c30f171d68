/*
 * Third alternative for an unbound first argument: runs clause 3 and moves the choice point to the
 * last step.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_code_3_var_2 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_flatten_code_3.flatten_code_3_3, PRED_flatten_code_3.flatten_code_3_var_3);
  }
}
