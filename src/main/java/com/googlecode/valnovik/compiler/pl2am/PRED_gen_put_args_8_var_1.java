/*
 * Retry step for an unbound first list: it drops the choice point and runs the list clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_args_8_var_1 extends Operation {
  public
  Operation exec(Prolog engine) {
    return engine.trust(PRED_gen_put_args_8.gen_put_args_8_2);
  }
}
