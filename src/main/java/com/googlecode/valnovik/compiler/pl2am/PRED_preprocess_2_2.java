/*
 * Fallback alternative of preprocess/2. It reads its arguments from the engine registers and runs
 * expand_term(A1, A2) with the saved continuation, with no disjunction elimination.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_expand_term_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_preprocess_2_2 extends Operation
{
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    return new PRED_expand_term_2(a1, a2, cont);
  }
}
