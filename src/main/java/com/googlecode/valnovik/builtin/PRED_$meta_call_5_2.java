/*
 * Tried right after the unbound-goal clause in the dispatch chains, it fires only when the package
 * register is unbound; the goal register is not checked.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * An unbound package, as in call(M:G): cuts back to the entry level and raises an instantiation
 * error naming M:G.
 */
final class PRED_$meta_call_5_2 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;
    Term a6 = new VariableTerm(engine);
    // B0 goes into a fresh variable so the cut can take it as a term.
    if (!a6.unify(new IntegerTerm(engine.B0), engine.trail) || !(a2 = a2.dereference()).isVariable())
      return engine.fail();
    // The culprit rebuilds the qualified goal as s2 applied to s14(package, goal), and is built
    // only after the cut to the entry height.
    return new PRED_$cut_1(a6,
            new PRED_illarg_3(PRED_$meta_call_5.s4,
                new StructureTerm(PRED_$meta_call_5.s2, new Term[] {new StructureTerm(PRED_$meta_call_5.s14, new Term[] {a2, a1})}),
                PRED_$meta_call_5.si3, cont));
  }
}
