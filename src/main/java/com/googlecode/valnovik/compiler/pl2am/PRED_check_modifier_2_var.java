/*
 * Opens a choice point and runs clause 1; on backtracking the engine resumes at the var_1 step.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_check_modifier_2_var extends Operation
{
  public Operation exec(Prolog engine) {
    return engine.jtry2(PRED_check_modifier_2.check_modifier_2_1, 
                       PRED_check_modifier_2.check_modifier_2_var_1);
  }
}
