/*
 * First clause: an empty list adds nothing, so Out is unified with Tail and the call commits.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_flatten_list_3_1 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    Term r1 = engine.areg1;
    Term r2 = engine.areg2;
    Term r3 = engine.areg3;
    Operation cont = engine.cont;

    Term first = r1.dereference();
    if (first.isSymbol()) {
      if (!first.equals(PRED_flatten_list_3.NIL))
        return engine.fail();
    } else if (first.isVariable())
      ((VariableTerm) first).bind(PRED_flatten_list_3.NIL, engine.trail);
    else
      return engine.fail();
    // If Out and Tail differ, this fails before the cut, and the next clause is still tried.
    if (!r2.unify(r3, engine.trail))
      return engine.fail();
    engine.neckCut();
    return cont;
  }
}
