/*
 * Handles an s36 goal of three arguments: the first is the template, the second becomes the goal
 * qualified as s14(package, goal), and the third is the result list for findall/3.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for findall(T, G, L): G runs in the package of the goal.
 */
final class PRED_$meta_call_5_29 extends Operation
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
    Term a6, a7, a8;
    // An unbound goal is bound to s36 of three fresh variables, trailed for backtracking; a
    // structure with another functor fails, as does any atomic term.
    if ((a1 = a1.dereference()).isStructure()) {
      if(!PRED_$meta_call_5.s36.equals(((StructureTerm)a1).functor()))
        return engine.fail();
      a6 = ((StructureTerm)a1).args()[0];
      a7 = ((StructureTerm)a1).args()[1];
      a8 = ((StructureTerm)a1).args()[2];
    } else if (a1.isVariable())
      ((VariableTerm)a1).bind(new StructureTerm(PRED_$meta_call_5.s36, new Term[] {a6 = new VariableTerm(engine), a7 = new VariableTerm(engine), a8 = new VariableTerm(engine)}), engine.trail);
    else
      return engine.fail();
    // Commits to this clause; the cut-height register is not handed to findall.
    engine.neckCut();
    return new PRED_findall_3(a6, new StructureTerm(PRED_$meta_call_5.s14, new Term[] {a2, a7}), a8, cont);
  }
}
