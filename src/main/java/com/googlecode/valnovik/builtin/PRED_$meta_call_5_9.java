/*
 * Clause that takes a first argument shaped s10(X), commits, and passes X to nospy_1 along with
 * the caller's continuation.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$meta_call_5_9 extends Operation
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
    // A structure must have functor s10, and its first argument becomes X. A variable is bound, on
    // the trail, to s10 of a new variable, so nospy_1 receives that unbound variable. Other terms
    // fail.
    if ((a1 = a1.dereference()).isStructure()) {
      if(!PRED_$meta_call_5.s10.equals(((StructureTerm)a1).functor()))
        return engine.fail();
      a1 = ((StructureTerm)a1).args()[0];
    } else if (a1.isVariable())
      ((VariableTerm)a1).bind(new StructureTerm(PRED_$meta_call_5.s10, new Term[] {a1 = new VariableTerm(engine)}), engine.trail);
    else
      return engine.fail();
    // Commits before nospy_1 runs, so failure inside it does not fall through to later clauses.
    engine.neckCut();
    return new PRED_nospy_1(a1, cont);
  }
}
