/*
 * Clause 6 of write_unify_w/3, for unify_con(_, G). It matches or builds that term, unifies its
 * second argument G with the call's second argument, commits and succeeds without writing
 * anything.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_w_3_6 extends Operation
{
  /** Sixth clause code for write_unify_w/3 (unify_con/2).
    */
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    Term g$5 = null;
    {
      // A bound instruction must have functor unify_con/2, and G is taken from index 1. An unbound
      // one is bound on the trail to unify_con(_, G) with two fresh variables. Any other term
      // fails.
      Term t$1 = a1.dereference();
      if (t$1.isStructure()) {
        if (!PRED_write_unify_w_3.unifyCon.equals(((StructureTerm) t$1).functor())) {
          return (engine.fail());
        }
        g$5 = ((StructureTerm) t$1).args()[1];
      } else if (t$1.isVariable()) {
        g$5 = new VariableTerm(engine);
        Term[] args = {
          new VariableTerm(engine),
          g$5
        };
        ((VariableTerm) t$1).bind(
          new StructureTerm(
            PRED_write_unify_w_3.unifyCon,
            args),
          engine.trail);
      } else {
        return (engine.fail());
      }
    }
    // If the unify fails, the clause fails before the cut, so later clauses can still be tried.
    if (!g$5.unify(a2, engine.trail)) {
      return (engine.fail());
    }
    // Commits by cutting to B0, then continues with no output.
    engine.neckCut();
    return cont;
  }
}
