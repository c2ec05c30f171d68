/*
 * Last step: trust removes the choicepoint and runs the error clause $meta_call_5_37, which calls
 * illarg_3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_$meta_call_5_con_3_4 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_$meta_call_5.$meta_call_5_37);
  }
}
