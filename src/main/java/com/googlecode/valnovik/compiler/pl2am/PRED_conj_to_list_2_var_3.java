/*
 * Final step of the full chain: runs clause four, and no alternative remains after it.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_conj_to_list_2_var_3 extends Operation
{
  /* Last alternative: conj_to_list(A,[A]).
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.trust(PRED_conj_to_list_2.conj_to_list_2_4);
      return n;
    }
}
