/*
 * Third step of the chain for an unbound argument: retries clause three, with _var_3 as the next
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_copt_expr_1_var_2 extends Operation
{
  /* Retries with the third clause.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.retry(PRED_copt_expr_1.copt_expr_1_3, PRED_copt_expr_1.copt_expr_1_var_3);
      return n;
    }
}
