/*
 * First clause of the ten-argument predicate. It runs $dummy_12 on A1 and A6 to A10. On the first
 * success it cuts away clause _2 and any further $dummy_12 answers, then unifies A2 with A4 and A3
 * with A5.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$dummy_11_pl2am$002Epl_10_1 extends Operation
{
  // First clause: $dummy_12(A1,A6,A7,A8,A9,A10), !, A2=A4, A3=A5.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Term a7 = engine.areg7;
    Term a8 = engine.areg8;
    Term a9 = engine.aregs[0];
    Term a10 = engine.aregs[1];
    Operation cont = engine.cont;
    Term x = new VariableTerm(engine);

    if (! x.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();
    // The chain is built backwards so the goals run in clause order. If either unification fails
    // after the cut, the whole call fails and clause _2 is not retried.
    Operation r6 = new PRED_$unify_2(a3, a5, cont);
    Operation r5 = new PRED_$unify_2(a2, a4, r6);
    Operation r3 = new PRED_$cut_1(x, r5);
    Operation r1 = new PRED_$dummy_12_pl2am$002Epl_6(a1, a6, a7, a8, a9, a10, r3);
    return r1;
  }
}
