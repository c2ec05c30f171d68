/*
 * Clause 3 of write_unify_w/3, for unify_val(G). It matches or builds that term, unifies G with
 * the second argument, commits and succeeds without writing anything.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_w_3_3 extends Operation
{
  /** Third clause code for write_unify_w/3 (unify_val/1).
    */
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    Term g$2 = null;
    {
      // A bound instruction must have functor unify_val/1. An unbound one is bound on the trail to
      // unify_val(G) with a fresh G. Any other term fails.
      Term t$1 = a1.dereference();
      if (t$1.isStructure()) {
        if (!PRED_write_unify_w_3.unifyVal.equals(((StructureTerm) t$1).functor())) {
          return (engine.fail());
        }
        g$2 = ((StructureTerm) t$1).args()[0];
      } else if (t$1.isVariable()) {
        g$2 = new VariableTerm(engine);
        Term[] args = {g$2};
        ((VariableTerm) t$1).bind(
          new StructureTerm(
            PRED_write_unify_w_3.unifyVal,
            args),
          engine.trail);
      } else {
        return (engine.fail());
      }
    }
    // If the unify fails, the clause fails before the cut, so later clauses can still be tried.
    if (!g$2.unify(a2, engine.trail)) {
      return (engine.fail());
    }
    // Commits to this clause by cutting to B0. Success goes straight to the continuation with no
    // output.
    engine.neckCut();
    return cont;
  }
}
