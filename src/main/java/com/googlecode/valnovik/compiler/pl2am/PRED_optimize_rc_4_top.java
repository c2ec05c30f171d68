/*
 * Entry dispatcher for optimize_rc/4 that records the cut barrier with setB0 and then picks the
 * clauses to try from the kind of the first argument.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_optimize_rc_4_top extends Operation
{
  final public Operation exec(Prolog engine)
  {

    engine.setB0();
    // The targets are, in order, the variable, integer, float, constant, structure and list cases,
    // and numbers and structures fail at once.
    return engine.switch_on_term(PRED_optimize_rc_4.optimize_rc_4_var, PRED_optimize_rc_4.fail_0, PRED_optimize_rc_4.fail_0, PRED_optimize_rc_4.optimize_rc_4_1, PRED_optimize_rc_4.fail_0, PRED_optimize_rc_4.optimize_rc_4_lis);
  }
}
