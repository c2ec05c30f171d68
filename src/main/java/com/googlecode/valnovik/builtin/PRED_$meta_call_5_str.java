/*
 * Dispatches on the goal register through the str hash table, passing the $meta_call_5_int chain
 * as the default target.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_str extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.switch_on_hash(PRED_$meta_call_5.str, PRED_$meta_call_5.$meta_call_5_int);
  }
}
