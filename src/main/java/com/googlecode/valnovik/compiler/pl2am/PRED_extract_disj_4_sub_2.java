/*
 * Final backtracking step of extract_disj/4: discards the choice point and runs clause three as
 * the last alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_4_sub_2 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.trust(PRED_extract_disj_4.extract_disj_4_3);
   }
}
