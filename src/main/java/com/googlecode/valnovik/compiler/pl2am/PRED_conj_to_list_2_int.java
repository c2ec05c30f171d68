package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Reached for a bound first argument that is not a structure; clauses 2 and 3 need a structure, so
 * they are skipped.
 */
final class PRED_conj_to_list_2_int extends Operation
{
  /* First clause, with the last clause as the alternative.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.jtry2(PRED_conj_to_list_2.conj_to_list_2_1, PRED_conj_to_list_2.conj_to_list_2_int_1);
      return n;
    }
}
