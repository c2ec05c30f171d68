/*
 * First branch: runs the goal in a1, cuts back to the saved B0, then runs the goal in a2. The a2
 * call receives the shared arguments a4 to a7 and the original continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_0_builtins$002Epl_7_1 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Term a2 = engine.areg2;
    final Term a3 = engine.areg3;
    final Term a4 = engine.areg4;
    final Term a5 = engine.areg5;
    final Term a6 = engine.areg6;
    final Term a7 = engine.areg7;
    final Operation cont = engine.cont;
    // A fresh variable bound to B0 carries the cut level into $cut_1, because the calls made
    // before the cut may reset B0.
    Term v = new VariableTerm(engine);
    if (!v.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    // Continuations are built back to front, so the returned call runs first and the cut runs only
    // after it succeeds.
    Operation op = new PRED_$meta_call_5(a2, a4, a5,a6, a7, cont);
    op = new PRED_$cut_1(v, op);
    return new PRED_$meta_call_5(a1, a4, PRED_$dummy_0_builtins$002Epl_7.NO, a6, a7, op);
  }
}
