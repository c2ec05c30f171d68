/*
 * Entry for unify_var/1. It pushes a choice point, tries clause 1 first and leaves str_0_1 as the
 * next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_str_0 extends Operation
{
  /** Switch code for structure.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.jtry3(
      PRED_write_unify_w_3.write_unify_w_3_1,
      PRED_write_unify_w_3.write_unify_w_3_str_0_1
    );
  }
}
