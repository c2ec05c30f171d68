/*
 * Backtracking step of collect_init_cls/2: retry runs clause 2 and sets var_2 as the choice
 * point's next alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_collect_init_cls_2_var_1 extends Operation
{
  public Operation exec(Prolog engine) {
    // Clause 2 next, with clause 3 still to come.
    return engine.retry(PRED_collect_init_cls_2.collect_init_cls_2_2,
                        PRED_collect_init_cls_2.collect_init_cls_2_var_2);
  }
}
