/*
 * For an unbound input, opens a choice point and runs clause 1, leaving var_1 as the step the
 * engine resumes at on backtracking.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_collect_init_cls_2_var extends Operation
{
  public Operation exec(Prolog engine) {
    return engine.jtry2(PRED_collect_init_cls_2.collect_init_cls_2_1, 
                       PRED_collect_init_cls_2.collect_init_cls_2_var_1);
  }
}
