/*
 * Looks up the structure's functor in strTable. A functor that is not a key falls back to the int
 * chain, clause 1 and then clause 8.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_write_unify_w_3_str extends Operation
{
  /** Switch code for structure.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    return engine.switch_on_hash(
      PRED_write_unify_w_3.strTable,
      PRED_write_unify_w_3.write_unify_w_3_int
    );
  }
}
