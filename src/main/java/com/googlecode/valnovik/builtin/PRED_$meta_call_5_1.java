/*
 * One alternative of the five-register meta-call, succeeding only when the goal register
 * dereferences to a variable.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * An unbound goal: cuts back to the entry level and raises an instantiation error for call/1.
 */
final class PRED_$meta_call_5_1 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Operation cont = engine.cont;
    Term a6 = new VariableTerm(engine);
    // The cut operation takes its height as a term, so B0 is first bound into a fresh variable; a
    // goal that is already bound fails here.
    if (!a6.unify(new IntegerTerm(engine.B0), engine.trail) || !(a1 = a1.dereference()).isVariable())
      return engine.fail();
    // illarg runs as the cut's continuation, so the choicepoints go before the error is raised.
    return new PRED_$cut_1(a6,
            new PRED_illarg_3(PRED_$meta_call_5.s4, new StructureTerm(PRED_$meta_call_5.s2, new Term[] {a1}),
                PRED_$meta_call_5.si3, cont));
  }
}
