package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * The last alternative for an unbound argument: trust removes the choice point and runs clause 10.
 */
final class PRED_gen_get_7_var_9 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    // Clause 10 runs with no alternative left, so its failure fails the call.
    return engine.trust(PRED_gen_get_7.gen_get_7_10);
  }
}
