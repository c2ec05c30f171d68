/*
 * For a ;/2 first argument, pushes a choice point that runs the if-then-else clause first and, on
 * backtracking, resumes at is_disj_2_str_0_1.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_str_0 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.jtry2(PRED_is_disj_2.is_disj_2_2, PRED_is_disj_2.is_disj_2_str_0_1);
   }
}
