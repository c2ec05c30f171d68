/*
 * Backtracking step of extract_disj/4 that retries clause two and leaves sub_2 as the next
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_4_sub_1 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(PRED_extract_disj_4.extract_disj_4_2, PRED_extract_disj_4.extract_disj_4_sub_2);
   }
}
