/*
 * An unbound first argument may match every clause, so clause 1 runs first with a choice point
 * that leads to var_1.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_optimize_rc_4_var extends Operation
{
  final public Operation exec(Prolog engine)
  {
    return engine.jtry4(PRED_optimize_rc_4.optimize_rc_4_1, PRED_optimize_rc_4.optimize_rc_4_var_1);
  }
}
