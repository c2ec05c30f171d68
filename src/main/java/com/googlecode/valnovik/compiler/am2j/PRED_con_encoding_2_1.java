/*
 * Ends the escape loop when Codes is empty, committing so that no list clause is tried after it.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_con_encoding_2_1
      extends Operation {
   /**
    * Matches con_encoding([], []), the end of the loop.
    */
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation p0 = engine.cont;
      Term x0 = a1.dereference();
      // An atom must be [] itself; an unbound Codes is bound to [] on the trail, so backtracking
      // undoes the binding.
      if (x0.isSymbol()) {
         if (!x0.equals(PRED_con_encoding_2.s1)) {
            return engine.fail();
         }
      } else if (x0.isVariable()) {
         ((VariableTerm)x0).bind(PRED_con_encoding_2.s1, engine.trail);
      } else {
         return engine.fail();
      }

      if (!PRED_con_encoding_2.s1.unify(a2, engine.trail)) {
         return engine.fail();
      }
      // Commits, dropping the remaining alternatives of this step back to the B0 set at top.
      engine.neckCut();
      return p0;
   }
}
