/*
 * Indexes a structure first argument by its functor through the shared operations table. A functor
 * not in the table goes to fail_0, and the call fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_str extends Operation {
   public Operation exec(Prolog engine) {
      return engine.switch_on_hash(PRED_is_disj_2.operations, PRED_is_disj_2.fail_0);
   }
}
