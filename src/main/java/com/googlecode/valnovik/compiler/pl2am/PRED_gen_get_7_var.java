/*
 * Starts the var chain: engine.jtry7 runs clause gen_get_7_1 with gen_get_7_var_1 as next
 * alternative, unlike the lis chain.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_gen_get_7_var extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    return engine.jtry7(PRED_gen_get_7.gen_get_7_1,
                        PRED_gen_get_7.gen_get_7_var_1);
  }
}
