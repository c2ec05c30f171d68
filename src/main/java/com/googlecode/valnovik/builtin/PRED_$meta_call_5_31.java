/*
 * Wraps the single argument of an s38 goal in s14, with the package register as its first
 * argument, and passes the result to assertz/1.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Same shape as the s39 clause, for functor s38: the clause goes to assertz/1 under the package.
 */
final class PRED_$meta_call_5_31 extends Operation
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
    // a1 is reused for the inner clause; an unbound goal is bound to s38 of a fresh variable.
    if ((a1 = a1.dereference()).isStructure()) {
      if(!PRED_$meta_call_5.s38.equals(((StructureTerm)a1).functor()))
        return engine.fail();
      a1 = ((StructureTerm)a1).args()[0];
    } else if (a1.isVariable())
      ((VariableTerm)a1).bind(new StructureTerm(PRED_$meta_call_5.s38, new Term[] {a1 = new VariableTerm(engine)}), engine.trail);
    else
      return engine.fail();
    // Commits to this clause before asserting.
    engine.neckCut();
    // Registers three to five are not used.
    return new PRED_assertz_1(new StructureTerm(PRED_$meta_call_5.s14, new Term[] {a2, a1}), cont);
  }
}
