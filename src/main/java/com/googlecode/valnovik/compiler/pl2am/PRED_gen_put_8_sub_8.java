/*
 * Trusts gen_put_8_9 as the last alternative, so no further alternative is recorded.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_8_sub_8 extends Operation {
  public PRED_gen_put_8_sub_8() {}
  @Override
  public Operation exec(Prolog engine) {
    return engine.trust(PRED_gen_put_8.gen_put_8_9);
  }
}
