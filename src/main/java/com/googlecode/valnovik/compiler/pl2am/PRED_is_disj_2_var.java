/*
 * Starts the full clause chain for an unbound first argument. It pushes a choice point, runs the
 * if-then clause, and leaves is_disj_2_var_1 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_var extends Operation {
   public Operation exec(Prolog engine) {
      return engine.jtry2(PRED_is_disj_2.is_disj_2_1, PRED_is_disj_2.is_disj_2_var_1);
   }
}
