/*
 * Retry step after clause 1 fails: it removes the choice point and runs clause 2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_con_8_sub_1 extends Operation {
  public
  Operation exec(Prolog engine) {
    return engine.trust(PRED_gen_put_con_8.gen_put_con_8_2);
  }
}
