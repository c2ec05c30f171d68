/*
 * Clause 2 of write_unify_w/3, for unify_var(G). It matches or builds that term, unifies G with
 * the second argument, commits, and writes one line to the stream in the third argument. For
 * example, it writes 12 spaces, the register text for G, then " = new VariableTerm(engine);" and a
 * newline.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_write_unify_w_3_2 extends Operation
{
  /** Second clause code for write_unify_w/3:
    *  writes the variable creation for unify_var/1.
    */
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;

    Term g$1 = null;
    {
      // A bound instruction must be unify_var/1, and G is its argument. An unbound one is bound to
      // unify_var(G) with a fresh G, recorded on the trail so that backtracking undoes it. Any
      // other term fails.
      Term t$1 = a1.dereference();
      if (t$1.isStructure()) {
        if (!PRED_write_unify_w_3.unifyVar.equals(((StructureTerm) t$1).functor())) {
          return (engine.fail());
        }
        g$1 = ((StructureTerm) t$1).args()[0];
      } else if (t$1.isVariable()) {
        g$1 = new VariableTerm(engine);
        Term[] args = {g$1};
        ((VariableTerm) t$1).bind(
          new StructureTerm(
            PRED_write_unify_w_3.unifyVar,
            args),
          engine.trail);
      } else {
        return (engine.fail());
      }
    }
    // The second argument must unify with G. Otherwise the clause fails before committing, and
    // later clauses stay available.
    if (!g$1.unify(a2, engine.trail)) {
      return (engine.fail());
    }
    // Commits to this clause by cutting to B0, so no later clause runs for the same call.
    engine.neckCut();
    {
      // The continuation chain is built in reverse: tab runs first, then write_reg, then write,
      // then nl, and finally cont.
      PRED_nl_1 x3$1 = new
        PRED_nl_1(a3, cont);
      PRED_write_2 x2$1 = new
        PRED_write_2(a3, PRED_write_unify_w_3.unifyVarText, x3$1);
      PRED_write_reg_2 x1$1 = new
        PRED_write_reg_2(g$1, a3, x2$1);
      return new PRED_tab_2(
        a3,
        PRED_write_unify_w_3.tabColumn,
        x1$1);
    }
  }
}
