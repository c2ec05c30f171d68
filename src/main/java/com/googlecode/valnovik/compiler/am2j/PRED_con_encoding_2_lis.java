/*
 * Runs the con_encoding_2_2 clause first and records con_encoding_2_lis_1 as the alternative to
 * resume on failure.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_lis
      extends Operation {
   public Operation exec(Prolog engine) {
      return engine.jtry2(
         PRED_con_encoding_2.con_encoding_2_2,
         PRED_con_encoding_2.con_encoding_2_lis_1
      );
   }
}
