/*
 * Starts the clause chain for an unbound argument: jtry3 runs clause 1 and records var_1 as the
 * alternative to resume on backtracking.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_builtin_meta_predicates_3_var extends Operation {
  @Override public Operation exec(Prolog engine) {
    return engine.jtry3(PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_1,
                        PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_var_1);
  }
}
