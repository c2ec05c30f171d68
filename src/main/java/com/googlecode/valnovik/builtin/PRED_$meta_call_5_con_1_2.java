/*
 * Choicepoint step that retries with clause $meta_call_5_4 and records $meta_call_5_con_1_3 as the
 * alternative to try next on failure.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_1_2 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_$meta_call_5.$meta_call_5_4,
            PRED_$meta_call_5.$meta_call_5_con_1_3);
  }
}
