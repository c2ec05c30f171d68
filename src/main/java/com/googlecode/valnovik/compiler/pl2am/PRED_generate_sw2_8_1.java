/*
 * Implements the first clause of generate_sw2_8. When a5 and a6 unify and ','(a4, a1) is a member
 * of a5, it unifies a8 with a7 and cuts the remaining clauses. The member test, that unification
 * and the cut run as continuations in that order.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_generate_sw2_8_1 extends Operation {
  PRED_generate_sw2_8_1() {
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
    if (!a5.unify(a6, engine.trail)) return engine.fail();
    // B0 holds the choice point saved by setB0 at predicate entry. The $cut_1 that runs after a
    // successful member test therefore discards generate_sw2_8_sub_1 along with any further
    // matches member could produce.
    Term B0 = new VariableTerm(engine);
    if (!B0.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
    Term t14;
    Term args[] = new Term[2];
    args[0] = a4;
    args[1] = a1;
    t14 = new StructureTerm(PRED_generate_sw2_8.s1, args);
    next = new PRED_$cut_1(B0, next);
    next = new PRED_$unify_2(a8, a7, next);
    next = new PRED_pl2am_member_2(t14, a5, next);
    return next;
  }
}
