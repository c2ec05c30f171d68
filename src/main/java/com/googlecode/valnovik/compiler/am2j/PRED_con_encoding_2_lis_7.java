/*
 * Reached on backtracking in the list chain: the same choice point now runs clause 9, and lis_8
 * follows.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_lis_7
      extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(
         PRED_con_encoding_2.con_encoding_2_9,
         PRED_con_encoding_2.con_encoding_2_lis_8
      );
   }
}
