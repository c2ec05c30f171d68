package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * An unbound first argument may be any of the three clauses, in order.
 */
final class PRED_flatten_list_3_var extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    // Clause 1 runs first; var_1 is stored as the alternative if it fails.
    return engine.jtry3(PRED_flatten_list_3.flatten_list_3_1, PRED_flatten_list_3.flatten_list_3_var_1);
  }
}
