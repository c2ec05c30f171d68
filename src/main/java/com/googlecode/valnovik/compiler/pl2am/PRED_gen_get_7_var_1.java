/*
 * Second var step: engine.retry runs clause gen_get_7_2, naming gen_get_7_var_2 as the following
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_gen_get_7_var_1 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_gen_get_7.gen_get_7_2,
                        PRED_gen_get_7.gen_get_7_var_2);
  }
}
