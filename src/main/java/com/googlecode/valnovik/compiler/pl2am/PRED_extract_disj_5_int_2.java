/*
 * Last step of the shorter chain: it discards the choice point and runs clause four.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_5_int_2 extends Operation {
   public Operation exec(Prolog engine) {
      return engine.trust(PRED_extract_disj_5.extract_disj_5_4);
   }
}
