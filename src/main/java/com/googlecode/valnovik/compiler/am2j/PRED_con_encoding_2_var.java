/*
 * For an unbound Codes, pushes a choice point, runs clause 1 and keeps var_1 as the next
 * alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_var
      extends Operation {
   public Operation exec(Prolog engine) {
      return engine.jtry2(
         PRED_con_encoding_2.con_encoding_2_1,
         PRED_con_encoding_2.con_encoding_2_var_1
      );
   }
}
