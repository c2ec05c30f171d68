/*
 * Clause 1 of gen_get/7: with no pairs left, the variable state, the constant state and the code
 * list each pass through unchanged.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * gen_get([], V, V, I, I, C, C) :- !.
 */
final class PRED_gen_get_7_1 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1.dereference();
    Operation cont = engine.cont;
    // An unbound pair list is bound to [] on the trail, so backtracking undoes it.
    if (a1.isVariable())
      ((VariableTerm) a1).bind(PRED_gen_get_7.s1, engine.trail);
    else if (a1 != PRED_gen_get_7.s1)
      return engine.fail();
    if (!engine.areg2.unify(engine.areg3, engine.trail) || !engine.areg4.unify(engine.areg5, engine.trail)
        || !engine.areg6.unify(engine.areg7, engine.trail))
      return engine.fail();
    // The cut comes only after the three unifications succeed; if one fails, the later
    // alternatives are still there.
    engine.neckCut();
    return cont;
  }
}
