/*
 * Final step of the unbound-argument chain: trust removes the choice point and runs the \+/1
 * clause, so a failure there fails the whole call.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_var_4 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.trust(PRED_is_disj_2.is_disj_2_5);
   }
}
