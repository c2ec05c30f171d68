/*
 * Second alternative for an unbound first argument: retry keeps the choice point, runs clause 2
 * and points the next retry at var_2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_optimize_rc_4_var_1 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    return engine.retry(PRED_optimize_rc_4.optimize_rc_4_2, PRED_optimize_rc_4.optimize_rc_4_var_2);
  }
}
