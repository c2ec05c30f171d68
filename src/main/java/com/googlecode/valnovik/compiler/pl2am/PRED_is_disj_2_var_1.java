/*
 * Second step of the unbound-argument chain: on backtracking, retry points the choice point at
 * is_disj_2_var_2 and runs the if-then-else clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_var_1 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(PRED_is_disj_2.is_disj_2_2, PRED_is_disj_2.is_disj_2_var_2);
   }
}
