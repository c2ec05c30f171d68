package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Alternative for an unbound argument; retries clause 7, then moves on to var_7.
 */
final class PRED_gen_get_7_var_6 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    // The choice point stays; only its next alternative becomes var_7.
    return engine.retry(PRED_gen_get_7.gen_get_7_7,
                        PRED_gen_get_7.gen_get_7_var_7);
  }
}
