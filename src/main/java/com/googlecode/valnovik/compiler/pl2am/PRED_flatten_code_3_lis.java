/*
 * Path for a list: pushes a choice point and runs clause 2, with clause 3 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_flatten_code_3_lis extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    return engine.jtry3(PRED_flatten_code_3.flatten_code_3_2, PRED_flatten_code_3.flatten_code_3_lis_1);
  }
}
