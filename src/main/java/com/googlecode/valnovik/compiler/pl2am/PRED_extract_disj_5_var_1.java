/*
 * Retries with the conjunction clause two, leaving var_2 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_5_var_1 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(PRED_extract_disj_5.extract_disj_5_2, PRED_extract_disj_5.extract_disj_5_var_2);
   }
}
