/*
 * Last alternative of collect_init_cls/2: trust drops the choice point, then runs clause 3.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final class PRED_collect_init_cls_2_var_2 extends Operation
{
  public Operation exec(Prolog engine) {
    return engine.trust(PRED_collect_init_cls_2.collect_init_cls_2_3);
  }
}
