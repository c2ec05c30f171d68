/*
 * Opens a choicepoint that saves five argument registers and tries clause $meta_call_5_1 first,
 * with $meta_call_5_con_2_1 as the fallback.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_2 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.jtry5(PRED_$meta_call_5.$meta_call_5_1,
            PRED_$meta_call_5.$meta_call_5_con_2_1);
  }
}
