/*
 * Second step of the full clause chain: retries clause two, with _var_2 as the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_conj_to_list_2_var_1 extends Operation
{
  /* Retries with the second clause.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.retry(PRED_conj_to_list_2.conj_to_list_2_2, PRED_conj_to_list_2.conj_to_list_2_var_2);
      return n;
    }
}
