/*
 * Retries with clause three, bypassing the conjunction clause, and leaves int_2 as the next
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_5_int_1 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(PRED_extract_disj_5.extract_disj_5_3, PRED_extract_disj_5.extract_disj_5_int_2);
   }
}
