/*
 * Backtracking step in precompile_is_4's clause chain: retry runs clause precompile_is_4_43 and
 * makes precompile_is_4_var_43 the next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_precompile_is_4_var_42 extends Operation
{
  public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_precompile_is_4.precompile_is_4_43,
			PRED_precompile_is_4.precompile_is_4_var_43);
  }
}
