/*
 * Clause 5 of write_unify_w/3, for unify_float(_, G). It matches or builds that term, unifies its
 * second argument G with the call's second argument, commits and succeeds without writing
 * anything.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_w_3_5 extends Operation
{
  /** Fifth clause code for write_unify_w/3 (unify_float/2).
    */
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    Term g$4 = null;
    {
      // A bound instruction must have functor unify_float/2, and G is taken from index 1. An
      // unbound one is bound on the trail to unify_float(_, G) with two fresh variables. Any other
      // term fails.
      Term t$1 = a1.dereference();
      if (t$1.isStructure()) {
        if (!PRED_write_unify_w_3.unifyFloat.equals(((StructureTerm) t$1).functor())) {
          return (engine.fail());
        }
        g$4 = ((StructureTerm) t$1).args()[1];
      } else if (t$1.isVariable()) {
        g$4 = new VariableTerm(engine);
        Term[] args = {
          new VariableTerm(engine),
          g$4
        };
        ((VariableTerm) t$1).bind(
          new StructureTerm(
            PRED_write_unify_w_3.unifyFloat,
            args),
          engine.trail);
      } else {
        return (engine.fail());
      }
    }
    // If the unify fails, the clause fails before the cut, so later clauses can still be tried.
    if (!g$4.unify(a2, engine.trail)) {
      return (engine.fail());
    }
    // Commits by cutting to B0, then continues with no output.
    engine.neckCut();
    return cont;
  }
}
