/*
 * Runs a clause of generate_sw1_8 that tests no_switch_on_hash(a1, a3) and, if it holds, cuts the
 * remaining clauses and passes control to generate_sw2_8. No goal runs inside exec; it only links
 * them as continuations and returns the first.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_generate_sw1_8_3 extends Operation {
  PRED_generate_sw1_8_3() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Term a7 = engine.areg7;
    Term a8 = engine.areg8;
    Operation next = engine.cont;
    // The current choice point engine.B0 is boxed in a variable, so the later $cut_1 cuts back to
    // this clause's entry once the test has succeeded.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
    Term B = new VariableTerm(engine);
    // Continuations are wrapped innermost first, so they execute in reverse: no_switch_on_hash,
    // then B = a7, then the cut, then generate_sw2_8 with B as its seventh argument.
    next = new PRED_generate_sw2_8(a1, a2, a3, a4, a5, a6, B, a8, next);
    next = new PRED_$cut_1(B0, next);
    next = new PRED_$unify_2(B, a7, next);
    next = new PRED_no_switch_on_hash_2(a1, a3, next);
    return next;
  }
}
