/*
 * Second clause: succeeds only when arg1 cannot unify with arg2:arg3, so it acts as a negated
 * unification test.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_17_pl2am$002Epl_3_2 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    // fail if arg1 unifies with arg2:arg3
    Term[] t0 = new Term[2];
    t0[0] = arg2;
    t0[1] = arg3;
    Term g0 = new StructureTerm(PRED_$dummy_17_pl2am$002Epl_3.COLON, t0);

    // Example: arg1 = foo cannot match m:X and so continues. arg1 = m:g with arg2 unbound unifies
    // and fails, and backtracking undoes those trailed bindings.
    if (arg1.unify(g0, engine.trail)) {
      return engine.fail();
    }
    return cont;
  }
}
