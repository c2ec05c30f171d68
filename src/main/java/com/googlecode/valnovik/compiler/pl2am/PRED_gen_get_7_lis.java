/*
 * Starts the lis chain: engine.jtry7 runs clause gen_get_7_2 with gen_get_7_lis_1 as next
 * alternative; clause 1 is skipped.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_gen_get_7_lis extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    return engine.jtry7(PRED_gen_get_7.gen_get_7_2,
                        PRED_gen_get_7.gen_get_7_lis_1);
  }
}
