/*
 * Third clause: relates a plain disjunction (A ; B) to the same (A ; B), and is tried after the
 * if-then-else clause. The first argument is split into its two disjuncts, or bound to (V1 ; V2)
 * if it is unbound. The second argument must be ;/2 with both parts unifying, or is bound to the
 * same pair. neckCut then commits and removes the remaining alternatives.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2_3 extends Operation {
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation cont = engine.cont;
      Term A1 = a1.dereference();
      Term A2;
      Term B1;
      if (A1.isStructure()) {
         if (! PRED_is_disj_2.DISJ.equals(((StructureTerm)A1).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A1).args();
         A2 = aa[0];
         B1 = aa[1];
      } else if (A1.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         VariableTerm v2 = new VariableTerm(engine);
         Term[] aa = {v1, v2};
         A2 = v1;
         B1 = v2;
         ((VariableTerm)A1).bind(new StructureTerm(PRED_is_disj_2.DISJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term B2 = a2.dereference();
      if (B2.isStructure()) {
         if (! PRED_is_disj_2.DISJ.equals(((StructureTerm)B2).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)B2).args();
         // Example: (p ; q) with (X ; q) binds X to p, while (p ; q) with (r ; q) fails on this
         // first unify.
         if (! A2.unify(aa[0], engine.trail))
            return engine.fail();
         if (! B1.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (B2.isVariable()) {
         Term[] aa = {A2, B1};
         ((VariableTerm)B2).bind(new StructureTerm(PRED_is_disj_2.DISJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      engine.neckCut();
      return cont;
   }
}
