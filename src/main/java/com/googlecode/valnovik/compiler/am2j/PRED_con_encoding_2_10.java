/*
 * Handles one backslash, reading or building each list cell in turn, then jumps back to top
 * instead of calling, so long lists take no extra Java stack.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_con_encoding_2_10
      extends Operation {
   /**
    * Matches con_encoding([si3|X], [si3, si3|Y]): the backslash is doubled. Loops on X and Y.
    */
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation p0 = engine.cont;
      Term x0 = a1.dereference();
      Term x1;
      if (x0.isList()) {
         Term[] x2 = null;
         x2 = new Term[]{
            ((ListTerm)x0).car(), ((ListTerm)x0).cdr()
         };
         // Uses unify rather than a comparison, so an unbound head in Codes is bound to the
         // backslash.
         if (!PRED_con_encoding_2.si3.unify(x2[0], engine.trail)) {
            return engine.fail();
         }

         x1 = x2[1];
      } else if (x0.isVariable()) {
         x1 = new VariableTerm(engine);
         ((VariableTerm)x0).bind(new ListTerm(PRED_con_encoding_2.si3, x1), engine.trail);
      } else {
         return engine.fail();
      }

      // Applies the same test to the first cell of Escaped.
      x0 = a2.dereference();
      Term x2;
      if (x0.isList()) {
         Term[] x3 = null;
         x3 = new Term[]{
            ((ListTerm)x0).car(), ((ListTerm)x0).cdr()
         };
         if (!PRED_con_encoding_2.si3.unify(x3[0], engine.trail)) {
            return engine.fail();
         }

         x2 = x3[1];
      } else if (x0.isVariable()) {
         x2 = new VariableTerm(engine);
         ((VariableTerm)x0).bind(new ListTerm(PRED_con_encoding_2.si3, x2), engine.trail);
      } else {
         return engine.fail();
      }

      // The second cell of Escaped must hold a backslash too; x3 is the tail after it.
      x0 = x2.dereference();
      Term x3;
      if (x0.isList()) {
         Term[] x4 = null;
         x4 = new Term[]{
            ((ListTerm)x0).car(), ((ListTerm)x0).cdr()
         };
         if (!PRED_con_encoding_2.si3.unify(x4[0], engine.trail)) {
            return engine.fail();
         }

         x3 = x4[1];
      } else if (x0.isVariable()) {
         x3 = new VariableTerm(engine);
         ((VariableTerm)x0).bind(new ListTerm(PRED_con_encoding_2.si3, x3), engine.trail);
      } else {
         return engine.fail();
      }

      // Commits before looping. For example, Codes [92, 97] gives Escaped [92, 92|Y], and top goes
      // on with [97] and Y.
      engine.neckCut();
      engine.areg1 = x1;
      engine.areg2 = x3;
      engine.cont = p0;
      return PRED_con_encoding_2.con_encoding_2_top;
   }
}
