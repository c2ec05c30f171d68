/*
 * On backtracking, retry moves to clause 5 and makes var_5 the next alternative, so the clauses
 * are tried strictly in order.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_builtin_meta_predicates_3_var_4 extends Operation {
  @Override public Operation exec(Prolog engine) {
    return engine.retry(PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_5,
                        PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_var_5);
  }
}
