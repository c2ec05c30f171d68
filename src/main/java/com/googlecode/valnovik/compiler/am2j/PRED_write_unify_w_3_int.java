/*
 * Entry for the instruction kinds that share this chain and for structures with an unknown
 * functor. It tries clause 1 first and leaves int_1 as the next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_int extends Operation
{
  /** Switch code for int.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.jtry3(
      PRED_write_unify_w_3.write_unify_w_3_1,
      PRED_write_unify_w_3.write_unify_w_3_int_1
    );
  }
}
