/*
 * For a list first argument, tries clause 2 first and leaves a four-register choice point whose
 * alternative runs clause 3.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_optimize_rc_4_lis extends Operation
{
  final public Operation exec(Prolog engine)
  {
    return engine.jtry4(PRED_optimize_rc_4.optimize_rc_4_2, PRED_optimize_rc_4.optimize_rc_4_lis_1);
  }
}
