/*
 * Third step of the unbound-argument chain: retry points the choice point at is_disj_2_var_3 and
 * runs the plain-disjunction clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_var_2 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(PRED_is_disj_2.is_disj_2_3, PRED_is_disj_2.is_disj_2_var_3);
   }
}
