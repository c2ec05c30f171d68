/*
 * Path for an unbound first argument: every clause can match, so clause 1 runs first under a new
 * choice point.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_code_3_var extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    return engine.jtry3(PRED_flatten_code_3.flatten_code_3_1, PRED_flatten_code_3.flatten_code_3_var_1);
  }
}
