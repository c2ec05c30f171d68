package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_copt_expr_1_var extends Operation
{
  /* Unbound argument: tries every clause in order, starting with the first.
   */
  @Override public Operation exec(Prolog engine)
    {
      // Pushes a choice point whose alternative is copt_expr_1_var_1, then tries the ed clause.
      Operation n = engine.jtry1(PRED_copt_expr_1.copt_expr_1_1, PRED_copt_expr_1.copt_expr_1_var_1);
      return n;
    }
}
