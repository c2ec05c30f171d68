package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_var_1
      extends Operation {
   /**
    * trust pops var's choice point, leaving only the list chain's own alternatives.
    */
   public Operation exec(Prolog engine) {
      // The list clauses follow in the order the list chain tries them.
      return engine.trust(PRED_con_encoding_2.con_encoding_2_lis);
   }
}
