/*
 * Retries with clause $meta_call_5_5, the debug_0 clause, leaving $meta_call_5_con_2_3 to run if
 * it fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_2_2 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_$meta_call_5.$meta_call_5_5,
            PRED_$meta_call_5.$meta_call_5_con_2_3);
  }
}
