package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_list_8_var extends Operation
{
   /**
    * Reached when neither clause can be ruled out beforehand; the choice point keeps the second.
    */
   public Operation exec(Prolog engine)
   {
      // Tries the declaring clause first; all eight registers are saved for the second.
      return engine.jtry8(PRED_gen_put_list_8.gen_put_list_8_1, PRED_gen_put_list_8.gen_put_list_8_var_1);
   }
}
