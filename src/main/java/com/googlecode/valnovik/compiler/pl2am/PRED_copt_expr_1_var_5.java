/*
 * Sixth step of the chain for an unbound argument: retries clause six, with _var_6 as the next
 * alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_copt_expr_1_var_5 extends Operation
{
  /* Retries with the sixth clause.
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = engine.retry(PRED_copt_expr_1.copt_expr_1_6, PRED_copt_expr_1.copt_expr_1_var_6);
      return n;
    }
}
