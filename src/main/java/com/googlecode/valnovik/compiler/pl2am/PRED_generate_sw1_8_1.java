/*
 * Reads the eight arguments from the engine registers. The clause list must be [], and is bound to
 * it if unbound. The label is unified with fail, the table and code are passed through unchanged,
 * and then the remaining clauses are cut.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause 1 of generate_sw1: no clause can match, so the label is s2 and no code is added.
 */
final
class PRED_generate_sw1_8_1 extends Operation {
  PRED_generate_sw1_8_1() {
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
    Term deref;
    deref = a1.dereference();
    // Any other atom, number or compound fails here, so the later clauses get to try it.
    if (deref.isSymbol()) {
      if (!deref.equals(PRED_generate_sw1_8.s1)) return engine.fail();
    } else if (deref.isVariable()) {
      ((VariableTerm) deref).bind(PRED_generate_sw1_8.s1, engine.trail);
    } else return engine.fail();
    if (!PRED_generate_sw1_8.s2.unify(a4, engine.trail)) return engine.fail();
    if (!a5.unify(a6, engine.trail)) return engine.fail();
    if (!a7.unify(a8, engine.trail)) return engine.fail();
    // The cut comes after the head has matched and drops the alternatives for the later clauses,
    // so an empty clause list gets only this answer.
    engine.neckCut();
    return next;
  }
}
