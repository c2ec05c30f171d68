/*
 * Retries with clause $meta_call_5_36 for the str_13 chain, leaving str_13_4 as its final
 * alternative.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_str_13_3 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_$meta_call_5.$meta_call_5_36,
            PRED_$meta_call_5.$meta_call_5_str_13_4);
  }
}
