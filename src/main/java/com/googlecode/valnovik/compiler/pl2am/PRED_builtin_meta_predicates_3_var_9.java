/*
 * On backtracking, retry moves to clause 10 and makes var_10, the last link, the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_builtin_meta_predicates_3_var_9 extends Operation {
  @Override public Operation exec(Prolog engine) {
    return engine.retry(PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_10,
                        PRED_builtin_meta_predicates_3.builtin_meta_predicates_3_var_10);
  }
}
