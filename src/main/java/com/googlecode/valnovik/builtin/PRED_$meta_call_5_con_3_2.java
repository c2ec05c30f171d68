/*
 * Retries with clause $meta_call_5_6, the notrace_0 clause, and leaves $meta_call_5_con_3_3 as the
 * next alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_3_2 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_$meta_call_5.$meta_call_5_6,
            PRED_$meta_call_5.$meta_call_5_con_3_3);
  }
}
