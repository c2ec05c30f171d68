/*
 * Starts the full clause chain: it pushes a choice point, runs clause one and leaves var_1 as the
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_5_var extends Operation {
   public Operation exec(Prolog engine) {
      return engine.jtry5(PRED_extract_disj_5.extract_disj_5_1, PRED_extract_disj_5.extract_disj_5_var_1);
   }
}
