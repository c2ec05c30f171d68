/*
 * Catch-all third clause: ignores the first argument and unifies the second with -(non,public),
 * failing when the caller passed an incompatible value such as public.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_check_modifier_2_3 extends Operation
{
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    if (!PRED_check_modifier_2.NON_PUBLIC.unify(a2, engine.trail)) {
      return engine.fail();
    }

    return cont;
  }
}
