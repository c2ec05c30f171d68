/*
 * Clause 1 ends the recursion once the input is used up: both arguments must be, or are bound to,
 * the empty list, and the remaining alternatives are then cut.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_collect_init_cls_2_1 extends Operation
{
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    Term arg1 = a1.dereference();

    // An unbound input is bound to [] on the trail, so a call with a variable first gets the
    // empty-list answer, which backtracking can undo.
    if (arg1.isSymbol()) {
      if (!arg1.equals(PRED_collect_init_cls_2.NIL)) {
        return engine.fail();
      }
    } else if (arg1.isVariable()) {
      ((VariableTerm) arg1).bind(PRED_collect_init_cls_2.NIL, engine.trail);
    } else {
      return engine.fail();
    }

    Term arg2 = a2.dereference();

    // The output is checked the same way, so a non-empty output list paired with an empty input
    // fails here.
    if (arg2.isSymbol()) {
      if (!arg2.equals(PRED_collect_init_cls_2.NIL)) {
        return engine.fail();
      }
    } else if (arg2.isVariable()) {
      ((VariableTerm) arg2).bind(PRED_collect_init_cls_2.NIL, engine.trail);
    } else {
      return engine.fail();
    }

    // Cuts to the barrier from setB0, so the later clauses are not retried after this answer.
    engine.neckCut();
    return cont;
  }
}
