/*
 * Looks up the constant argument in the hash table con to jump straight to its matching clause,
 * and goes to fail_0 when there is no entry.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_builtin_meta_predicates_3_con extends Operation {
  @Override public Operation exec(Prolog engine) {
    return engine.switch_on_hash(PRED_builtin_meta_predicates_3.con,
                                 PRED_builtin_meta_predicates_3.fail_0);
  }
}
