/*
 * Last lis step: engine.trust runs clause gen_get_7_10 and names no further alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_gen_get_7_lis_8 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    return engine.trust(PRED_gen_get_7.gen_get_7_10);
  }
}
