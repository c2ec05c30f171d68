/*
 * Unwraps the single argument of an s15 goal and passes it as the condition to the $dummy_0
 * helper, with s16 and s17 as the then and else parts.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Clause for \+ G, run as (G -> fail ; true).
 */
final class PRED_$meta_call_5_15 extends Operation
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
    // a1 is reused for the inner goal; an unbound goal is bound to s15 of a fresh variable, which
    // then becomes the condition.
    if ((a1 = a1.dereference()).isStructure()) {
      if(!PRED_$meta_call_5.s15.equals(((StructureTerm)a1).functor()))
        return engine.fail();
      a1 = ((StructureTerm)a1).args()[0];
    } else if (a1.isVariable())
      ((VariableTerm)a1).bind(new StructureTerm(PRED_$meta_call_5.s15, new Term[] {a1 = new VariableTerm(engine)}), engine.trail);
    else
      return engine.fail();
    // Commits first.
    engine.neckCut();
    return new PRED_$dummy_0_builtins$002Epl_7(a1, PRED_$meta_call_5.s16, PRED_$meta_call_5.s17, a2, a3, a4, a5, cont);
  }
}
