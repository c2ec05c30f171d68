/*
 * Retries gen_put_8_8, the list case without a ground test, and records sub_8 next.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_8_sub_7 extends Operation {
  public PRED_gen_put_8_sub_7() {}
  @Override
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_gen_put_8.gen_put_8_8,  PRED_gen_put_8.gen_put_8_sub_8);
  }
}
