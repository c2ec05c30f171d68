package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * Clause for (C -> T ; E). An unbound left branch is not made into an if-then, so that case is
 * left to the plain disjunction.
 */
final class PRED_$meta_call_5_12 extends Operation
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
    Term a6;
    // Only an s12 term can match; an unbound goal is left to later clauses, not bound.
    if (!(a1 = a1.dereference()).isStructure() || !PRED_$meta_call_5.s12.equals(((StructureTerm)a1).functor()))
      return engine.fail();
    // The left branch must already be an s13 term; an unbound one fails this clause.
    a6 = ((StructureTerm)a1).args()[0].dereference();
    if (!a6.isStructure() || !PRED_$meta_call_5.s13.equals(((StructureTerm)a6).functor()))
      return engine.fail();
    engine.neckCut();
    // Condition, then-branch and else-branch go first, followed by the package and the remaining
    // registers.
    return new PRED_$dummy_0_builtins$002Epl_7(((StructureTerm)a6).args()[0], ((StructureTerm)a6).args()[1],
            ((StructureTerm)a1).args()[1], a2, a3, a4, a5, cont);
  }
}
