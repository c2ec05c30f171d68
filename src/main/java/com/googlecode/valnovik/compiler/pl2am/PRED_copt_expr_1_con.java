package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_copt_expr_1_con extends Operation
{
  /* Atom argument: jumps straight to the matching clause, or fails.
   */
  @Override public Operation exec(Prolog engine)
    {
      // The lookup leaves no choice point; atoms outside the table go to fail_0.
      Operation n = engine.switch_on_hash(PRED_copt_expr_1.con, PRED_copt_expr_1.fail_0);
      return n;
    }
}
