/*
 * Last link of the unbound-argument chain. It trusts clause 3, so that clause runs as the final
 * alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_read_3_var_2 extends Operation
{
  /** Switch code for unbound var.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.trust(
      PRED_write_unify_read_3.write_unify_read_3_3
    );
  }
}
