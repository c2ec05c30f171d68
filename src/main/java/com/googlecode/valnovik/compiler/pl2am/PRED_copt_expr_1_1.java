/*
 * Clause one matches the symbol ed. A bound symbol must equal ED, an unbound argument is bound to
 * ED, and anything else fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_copt_expr_1_1 extends Operation
{
  /* copt_expr(ed).
   */
  @Override public Operation exec(Prolog engine)
    {
      Term a0 = engine.areg1;
      Operation cont = engine.cont;
      Term x;
      x = a0.dereference();
      if (x.isSymbol()) {
        // A different symbol, such as ac, fails here, so the next alternative can be tried.
        if (!x.equals(PRED_copt_expr_1.ED)) return engine.fail();
      } else if (x.isVariable()) {
        ((VariableTerm) x).bind(PRED_copt_expr_1.ED, engine.trail);
      } else {
        return engine.fail();
      }
      return cont;
    }
}
