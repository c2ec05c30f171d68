/*
 * Entry point of conj_to_list/2, which each recursive clause also jumps back to.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_conj_to_list_2_top extends Operation
{
  /* Dispatches on the type of the first argument.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = null;
      engine.setB0();
      // Two slots lead to _var, which tries all four clauses. The others lead to _int, which tries
      // only the first and last.
      n = engine.switch_on_term(PRED_conj_to_list_2.conj_to_list_2_var, PRED_conj_to_list_2.conj_to_list_2_int, PRED_conj_to_list_2.conj_to_list_2_int, PRED_conj_to_list_2.conj_to_list_2_int, PRED_conj_to_list_2.conj_to_list_2_var, PRED_conj_to_list_2.conj_to_list_2_int);
      return n;
    }
}
