/*
 * Path for a symbol: tries clause 1 first and pushes a choice point for the fallback.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_list_3_con extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    return engine.jtry3(PRED_flatten_list_3.flatten_list_3_1, PRED_flatten_list_3.flatten_list_3_con_1);
  }
}
