/*
 * Saves the current choice-point level as B0 for the clauses' cuts, then switches on the first
 * argument. Its first and fifth slots go to the var chain, which tries all four clauses, and the
 * other slots go to the int chain.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_extract_disj_5_top extends Operation {
   public Operation exec(Prolog engine) {
      engine.setB0();
      return engine.switch_on_term(PRED_extract_disj_5.extract_disj_5_var, PRED_extract_disj_5.extract_disj_5_int, PRED_extract_disj_5.extract_disj_5_int, PRED_extract_disj_5.extract_disj_5_int, PRED_extract_disj_5.extract_disj_5_var, PRED_extract_disj_5.extract_disj_5_int);
   }
}
