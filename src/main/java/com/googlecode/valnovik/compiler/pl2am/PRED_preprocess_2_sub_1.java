/*
 * Reached on backtracking into preprocess/2: trust drops the choice point and runs the
 * expand_term-only alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_preprocess_2_sub_1 extends Operation
{
  public Operation exec(Prolog engine)
  {
    return engine.trust(PRED_preprocess_2.preprocess_2_2);
  }
}
