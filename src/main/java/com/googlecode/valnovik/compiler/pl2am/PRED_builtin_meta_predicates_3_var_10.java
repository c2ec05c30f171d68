/*
 * Ends the chain: trust drops the choice point and runs clause 11 as the final alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_builtin_meta_predicates_3_var_10 extends Operation {
  @Override public Operation exec(Prolog engine) {
    return engine.trust(PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_11);
  }
}
