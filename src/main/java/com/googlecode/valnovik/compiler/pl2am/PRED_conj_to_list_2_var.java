package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Pushes a choice point whose alternative is conj_to_list_2_var_1, then runs clause 1.
 */
final class PRED_conj_to_list_2_var extends Operation
{
  /* Tries every clause in order, starting with the first.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.jtry2(PRED_conj_to_list_2.conj_to_list_2_1, PRED_conj_to_list_2.conj_to_list_2_var_1);
      return n;
    }
}
