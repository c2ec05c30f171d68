package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Clause 1 failed: run clause 2, keeping clause 3 as the last alternative.
 */
final class PRED_flatten_list_3_var_1 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    // retry reuses jtry's choice point and changes only its next alternative.
    return engine.retry(PRED_flatten_list_3.flatten_list_3_2, PRED_flatten_list_3.flatten_list_3_var_2);
  }
}
