/*
 * Entry code for write_unify_read/3. It records the cut barrier with setB0, then branches on the
 * kind of the first argument. An unbound one takes the var chain, the fourth kind goes to clause
 * 1, the sixth goes to the list entry, and the others fail.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_read_3_top extends Operation
{
  /** Definition code for write_unify_read/3.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    engine.setB0();
    return engine.switch_on_term(
      PRED_write_unify_read_3.write_unify_read_3_var,
      PRED_write_unify_read_3.fail_0,
      PRED_write_unify_read_3.fail_0,
      PRED_write_unify_read_3.write_unify_read_3_1,
      PRED_write_unify_read_3.fail_0,
      PRED_write_unify_read_3.write_unify_read_3_lis
    );
  }
}
