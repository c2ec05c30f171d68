package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_lis_9
      extends Operation {
   /**
    * trust pops the choice point, so if clause 12 fails, con_encoding fails.
    */
   public Operation exec(Prolog engine) {
      // Last alternative: the clause that copies any other character.
      return engine.trust(PRED_con_encoding_2.con_encoding_2_12);
   }
}
