/*
 * Fifth and last clause: the same rewrite as the not/1 clause, but for \+(B), producing ((B, (!,
 * fail)) ; true). It is reached directly from the functor table for \+/1, or last in the chain for
 * an unbound first argument. It matches the \+/1 term, a ;/2 whose right side is true, and a left
 * side that is B joined with the shared ','(!, fail) term. Any unbound part is bound on the trail.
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

final class PRED_is_disj_2_5 extends Operation {
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation cont = engine.cont;
      Term A1 = a1.dereference();
      Term B;
      if (A1.isStructure()) {
         if (! PRED_is_disj_2.NOT_PROVABLE.equals(((StructureTerm)A1).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A1).args();
         B = aa[0];
      } else if (A1.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         B = v1;
         Term[] aa = {v1};
         ((VariableTerm)A1).bind(new StructureTerm(PRED_is_disj_2.NOT_PROVABLE, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term A2 = a2.dereference();
      Term C1;
      if (A2.isStructure()) {
         if (! PRED_is_disj_2.DISJ.equals(((StructureTerm)A2).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A2).args();
         C1 = aa[0];
         // A second argument such as (X ; fail) fails here, since only the atom true is accepted
         // on the right.
         if (! PRED_is_disj_2.TRUE.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (A2.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         C1 = v1;
         Term[] aa = {v1, PRED_is_disj_2.TRUE};
         ((VariableTerm)A2).bind(new StructureTerm(PRED_is_disj_2.DISJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term C2 = C1.dereference();
      if (C2.isStructure()) {
         if (! PRED_is_disj_2.CONJ.equals(((StructureTerm)C2).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)C2).args();
         if (! B.unify(aa[0], engine.trail))
            return engine.fail();
         if (! PRED_is_disj_2.CUT_FAIL.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (C2.isVariable()) {
         Term[] aa = {B, PRED_is_disj_2.CUT_FAIL};
         ((VariableTerm)C2).bind(new StructureTerm(PRED_is_disj_2.CONJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      // Returns without neckCut. As the last alternative, reached either straight from the functor
      // table or through trust, it has no later clause of this relation to discard.
      return cont;
   }
}
