/*
 * Alternative taken on backtracking out of clause 2 for a list argument: trust removes the choice
 * point and runs clause 3.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_optimize_rc_4_lis_1 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_optimize_rc_4.optimize_rc_4_3);
  }
}
