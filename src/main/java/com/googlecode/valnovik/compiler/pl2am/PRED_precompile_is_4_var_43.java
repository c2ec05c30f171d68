/*
 * Last step of precompile_is_4's clause chain: trust drops the choice point and runs clause
 * precompile_is_4_44.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_precompile_is_4_var_43 extends Operation
{
  public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_precompile_is_4.precompile_is_4_44);
  }
}
