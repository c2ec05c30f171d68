package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_con_encoding_2_top
      extends Operation {
   public Operation exec(Prolog engine) {
      // Set on every step of the loop, so a neckCut removes only this step's alternatives.
      engine.setB0();
      // An unbound first argument tries every clause, [] goes straight to clause 1, and a list
      // goes to the list chain. Any other term fails.
      return engine.switch_on_term(
         PRED_con_encoding_2.con_encoding_2_var,
         PRED_con_encoding_2.fail_0,
         PRED_con_encoding_2.fail_0,
         PRED_con_encoding_2.con_encoding_2_1,
         PRED_con_encoding_2.fail_0,
         PRED_con_encoding_2.con_encoding_2_lis
      );
   }
}
