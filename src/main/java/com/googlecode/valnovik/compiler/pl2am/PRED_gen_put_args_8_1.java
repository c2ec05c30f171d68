/*
 * Base clause of gen_put_args/8: both lists must be [] and each state pair is linked, so each
 * output state equals its input.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_args_8_1 extends Operation {
  /* gen_put_args([], [], X, X, Y, Y, Z, Z) :- ! */
  public
  Operation exec(Prolog engine) {
    Term A1 = engine.areg1;
    Term A2 = engine.areg2;
    Term A3 = engine.areg3;
    Term A4 = engine.areg4;
    Term A5 = engine.areg5;
    Term A6 = engine.areg6;
    Term A7 = engine.areg7;
    Term A8 = engine.areg8;
    Operation cont = engine.cont;

    Term t0;

    t0 = A1.dereference();
    // A symbol other than [] fails, and an unbound variable is bound to [] on the trail so
    // backtracking can undo it. Any other term fails.
    if (t0.isSymbol()) {
      if (!t0.equals(PRED_gen_put_args_8.NIL)) { return engine.fail(); }
    } else if (t0.isVariable()) {
      ((VariableTerm)t0).bind(PRED_gen_put_args_8.NIL, engine.trail);
    } else { return engine.fail(); }

    t0 = A2.dereference();
    if (t0.isSymbol()) {
      if (!t0.equals(PRED_gen_put_args_8.NIL)) { return engine.fail(); }
    } else if (t0.isVariable()) {
      ((VariableTerm)t0).bind(PRED_gen_put_args_8.NIL, engine.trail);
    } else { return engine.fail(); }

    // Example: gen_put_args([], [], S, Out, ...) binds Out to S.
    if (!A3.unify(A4, engine.trail)) {
      return engine.fail();
    }

    if (!A5.unify(A6, engine.trail)) {
      return engine.fail();
    }

    if (!A7.unify(A8, engine.trail)) {
      return engine.fail();
    }

    // The cut comes only after every head test has passed, and drops the list-clause alternative
    // left when the first argument was unbound.
    engine.neckCut();
    return cont;
  }
}
