/*
 * Handles one clause of the two-argument encoding predicate, in which the head of the first list
 * is copied unchanged as the head of the second list, and the predicate then recurses on both
 * tails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_con_encoding_2_12
      extends Operation {
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation p0 = engine.cont;
      Term x0 = a1.dereference();
      Term x1;
      Term x2;
      // A list is split into head and tail. An unbound first argument is bound to a fresh [H|T],
      // so the clause can build the input as well as read it. Any other term fails.
      if (x0.isList()) {
         Term[] x3 = null;
         x3 = new Term[]{
            ((ListTerm)x0).car(), ((ListTerm)x0).cdr()
         };
         x1 = x3[0];
         x2 = x3[1];
      } else if (x0.isVariable()) {
         x1 = new VariableTerm(engine);
         x2 = new VariableTerm(engine);
         ((VariableTerm)x0).bind(new ListTerm(x1, x2), engine.trail);
      } else {
         return engine.fail();
      }

      x0 = a2.dereference();
      Term x3;
      if (x0.isList()) {
         Term[] x4 = null;
         x4 = new Term[]{
            ((ListTerm)x0).car(), ((ListTerm)x0).cdr()
         };
         // The second list's head must unify with the same H. For first argument [a,b] and an
         // unbound second argument B, B is bound to [a|T2], and the call recurses on [b] and T2.
         if (!x1.unify(x4[0], engine.trail)) {
            return engine.fail();
         }

         x3 = x4[1];
      } else if (x0.isVariable()) {
         x3 = new VariableTerm(engine);
         ((VariableTerm)x0).bind(new ListTerm(x1, x3), engine.trail);
      } else {
         return engine.fail();
      }

      engine.areg1 = x2;
      engine.areg2 = x3;
      // The saved continuation is restored so the recursive call finishes where this call would
      // have.
      engine.cont = p0;
      return PRED_con_encoding_2.con_encoding_2_top;
   }
}
