/*
 * Last step of the int chain. It trusts clause 8, the invalid-instruction report, as the final
 * alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_int_1 extends Operation
{
  /** Switch code for int.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.trust(
      PRED_write_unify_w_3.write_unify_w_3_8
    );
  }
}
