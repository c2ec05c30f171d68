/*
 * Retries gen_put_8_4 and leaves sub_4 as the alternative for the next retry after failure.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_8_sub_3 extends Operation {
  public PRED_gen_put_8_sub_3() {}
  @Override
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_gen_put_8.gen_put_8_4,  PRED_gen_put_8.gen_put_8_sub_4);
  }
}
