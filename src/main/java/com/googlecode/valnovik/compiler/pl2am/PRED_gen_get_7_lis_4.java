/*
 * Fifth lis step: engine.retry runs the double clause gen_get_7_6, with gen_get_7_lis_5 as next
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_gen_get_7_lis_4 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_gen_get_7.gen_get_7_6,
                        PRED_gen_get_7.gen_get_7_lis_5);
  }
}
