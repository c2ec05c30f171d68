/*
 * Retries with clause $meta_call_5_36 and sets $meta_call_5_con_3_4 as the final alternative on
 * failure.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_3_3 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_$meta_call_5.$meta_call_5_36,
            PRED_$meta_call_5.$meta_call_5_con_3_4);
  }
}
