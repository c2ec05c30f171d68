/*
 * Backtracking step in precompile_is_4's clause chain: retry runs clause precompile_is_4_40 and
 * makes precompile_is_4_var_40 the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_precompile_is_4_var_39 extends Operation
{
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_precompile_is_4.precompile_is_4_40,
			PRED_precompile_is_4.precompile_is_4_var_40);
  }
}
