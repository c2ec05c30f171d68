/*
 * Fifth step of the chain for an unbound argument: retries clause five, with _var_5 as the next
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_copt_expr_1_var_4 extends Operation
{
  /* Retries with the fifth clause.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.retry(PRED_copt_expr_1.copt_expr_1_5, PRED_copt_expr_1.copt_expr_1_var_5);
      return n;
    }
}
