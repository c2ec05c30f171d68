/*
 * On backtracking, runs the con_encoding_2_3 clause and replaces the pending alternative with
 * con_encoding_2_lis_2, so the clauses are tried in order.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_lis_1
      extends Operation {
   public Operation exec(Prolog engine) {
      return engine.retry(
         PRED_con_encoding_2.con_encoding_2_3,
         PRED_con_encoding_2.con_encoding_2_lis_2
      );
   }
}
