/*
 * Choicepoint step that retries with clause $meta_call_5_36, leaving $meta_call_5_con_0_4 as the
 * next alternative if that clause fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_0_3 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_$meta_call_5.$meta_call_5_36,
            PRED_$meta_call_5.$meta_call_5_con_0_4);
  }
}
