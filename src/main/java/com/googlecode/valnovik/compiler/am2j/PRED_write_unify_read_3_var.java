/*
 * Starts the unbound-argument chain. It pushes a choice point, tries clause 1 first and leaves
 * var_1 as the next alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_read_3_var extends Operation
{
  /** Switch code for unbound var.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.jtry3(
      PRED_write_unify_read_3.write_unify_read_3_1,
      PRED_write_unify_read_3.write_unify_read_3_var_1
    );
  }
}
