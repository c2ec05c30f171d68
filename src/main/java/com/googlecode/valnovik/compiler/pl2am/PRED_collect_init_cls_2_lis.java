/*
 * For a list input, opens a choice point and runs clause 2; on backtracking the engine resumes at
 * lis_1, which runs clause 3.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_collect_init_cls_2_lis extends Operation
{
  public Operation exec(Prolog engine) {
    return engine.jtry2(PRED_collect_init_cls_2.collect_init_cls_2_2, 
                       PRED_collect_init_cls_2.collect_init_cls_2_lis_1);
  }
}
