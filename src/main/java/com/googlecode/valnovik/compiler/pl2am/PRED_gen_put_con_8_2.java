package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

/**
 * Fallback when V is bound: nothing is emitted. R passes to A4, and both state pairs close with
 * input equal to output.
 */
final
class PRED_gen_put_con_8_2 extends Operation {
  /* gen_put_con(_, R, _, R, S, S, T, T) */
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

    if (!A5.unify(A6, engine.trail)) {
      return engine.fail();
    }

    if (!A2.unify(A4, engine.trail)) {
      return engine.fail();
    }

    if (!A8.unify(A7, engine.trail)) {
      return engine.fail();
    }

    return cont;
  }
}
