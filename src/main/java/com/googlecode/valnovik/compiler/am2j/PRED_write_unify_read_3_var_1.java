/*
 * Second link of the unbound-argument chain. It retries with clause 2 and moves the choice point's
 * next alternative on to var_2.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_read_3_var_1 extends Operation
{
  /** Switch code for unbound var.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.retry(
      PRED_write_unify_read_3.write_unify_read_3_2,
      PRED_write_unify_read_3.write_unify_read_3_var_2
    );
  }
}
