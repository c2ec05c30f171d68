/*
 * Backtracking alternative set up by the entry goal: trust drops the choice point and runs clause
 * 2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_optimize_recursive_call_3_sub_1 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_optimize_recursive_call_3.optimize_recursive_call_3_2);
  }
}
