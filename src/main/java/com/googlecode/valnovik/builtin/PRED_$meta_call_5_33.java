/*
 * Clause that takes a first argument shaped s40(X), commits, and retracts the term s14(second
 * argument, X) through retract_1 with the caller's continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$meta_call_5_33 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Operation cont = engine.cont;
    // A structure must carry functor s40, and its first argument is used. A variable is bound on
    // the trail to s40 of a fresh variable. Anything else fails.
    if ((a1 = a1.dereference()).isStructure()) {
      if(!PRED_$meta_call_5.s40.equals(((StructureTerm)a1).functor()))
        return engine.fail();
      a1 = ((StructureTerm)a1).args()[0];
    } else if (a1.isVariable())
      ((VariableTerm)a1).bind(new StructureTerm(PRED_$meta_call_5.s40, new Term[] {a1 = new VariableTerm(engine)}), engine.trail);
    else
      return engine.fail();
    // Commits to this clause so that backtracking out of retract does not try the later clauses.
    engine.neckCut();
    return new PRED_retract_1(new StructureTerm(PRED_$meta_call_5.s14, new Term[] {a2, a1}), cont);
  }
}
