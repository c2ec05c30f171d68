/*
 * Backtracking target for a ;/2 first argument: trust drops the choice point and runs the
 * plain-disjunction clause as the final option.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_str_0_1 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.trust(PRED_is_disj_2.is_disj_2_3);
   }
}
