/*
 * First clause: maps an if-then term (C -> B) to ((C, (!, B)) ; fail). Each part of both arguments
 * is matched head first. A structure must carry the expected functor, and its arguments are then
 * read or unified. An unbound variable is bound on the trail to a new structure holding fresh
 * variables. Any other term fails. Once everything matches, neckCut drops the choice points back
 * to the one saved on entry, so the later clauses are not tried.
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

final class PRED_is_disj_2_1 extends Operation {
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation cont = engine.cont;
      Term A1 = a1.dereference();
      Term C;
      Term B1;
      if (A1.isStructure()) {
         if (! PRED_is_disj_2.IF_THEN.equals(((StructureTerm)A1).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A1).args();
         C = aa[0];
         B1 = aa[1];
      } else if (A1.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         VariableTerm v2 = new VariableTerm(engine);
         Term[] aa = {v1, v2};
         C = v1;
         B1 = v2;
         ((VariableTerm)A1).bind(new StructureTerm(PRED_is_disj_2.IF_THEN, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term A2 = a2.dereference();
      Term B2;
      if (A2.isStructure()) {
         if (! PRED_is_disj_2.DISJ.equals(((StructureTerm)A2).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A2).args();
         B2 = aa[0];
         // The else branch must be exactly the atom fail, so a second argument such as (G ; true)
         // fails here.
         if (! PRED_is_disj_2.FAIL.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (A2.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         B2 = v1;
         Term[] aa = {v1, PRED_is_disj_2.FAIL};
         ((VariableTerm)A2).bind(new StructureTerm(PRED_is_disj_2.DISJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term B3 = B2.dereference();
      Term A3;
      if (B3.isStructure()) {
         if (! PRED_is_disj_2.CONJ.equals(((StructureTerm)B3).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)B3).args();
         // C is the condition read from the first argument. For example, (p -> q) with ((p, (!,
         // q)) ; fail) succeeds, but a different first conjunct fails.
         if (! C.unify(aa[0], engine.trail))
            return engine.fail();
         A3 = aa[1];
      } else if (B3.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         A3 = v1;
         Term[] aa = {C, v1};
         ((VariableTerm)B3).bind(new StructureTerm(PRED_is_disj_2.CONJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term _A3 = A3.dereference();
      if (_A3.isStructure()) {
         if (! PRED_is_disj_2.CONJ.equals(((StructureTerm)_A3).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)_A3).args();
         if (! PRED_is_disj_2.CUT.unify(aa[0], engine.trail))
            return engine.fail();
         if (! B1.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (_A3.isVariable()) {
         Term[] aa = {PRED_is_disj_2.CUT, B1};
         ((VariableTerm)_A3).bind(new StructureTerm(PRED_is_disj_2.CONJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      engine.neckCut();
      return cont;
   }
}
