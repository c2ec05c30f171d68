/*
 * On backtracking, runs clause 2 after changing the choice point's alternative to var_2, so clause
 * 3 stays reachable.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_check_modifier_2_var_1 extends Operation
{
  public Operation exec(Prolog engine) {
    return engine.retry(PRED_check_modifier_2.check_modifier_2_2, 
                       PRED_check_modifier_2.check_modifier_2_var_2);
  }
}
