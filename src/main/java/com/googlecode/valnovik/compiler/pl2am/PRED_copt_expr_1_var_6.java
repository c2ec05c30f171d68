package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

/**
 * Reached on backtracking out of the sixth clause for an unbound argument.
 */
final class PRED_copt_expr_1_var_6 extends Operation
{
  /* Last alternative: the seventh clause.
   */
  @Override public Operation exec(Prolog engine)
    {
      // Drops the choice point, so the clo clause is the final answer for an unbound argument.
      Operation n = engine.trust(PRED_copt_expr_1.copt_expr_1_7);
      return n;
    }
}
