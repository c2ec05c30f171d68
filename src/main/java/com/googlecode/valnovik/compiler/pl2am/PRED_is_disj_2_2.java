/*
 * Second clause: maps an if-then-else ((C -> D) ; B) to ((C, (!, D)) ; B), keeping the else branch
 * B as it is. Both arguments are matched as ;/2. The first argument's left disjunct is matched as
 * ->/2, and the second argument's left disjunct as the nested conjunction. At each level a
 * structure is checked by functor, an unbound variable is bound on the trail to a new structure,
 * and anything else fails. After the match, neckCut commits and discards the alternative that
 * would lead to the plain-disjunction clause.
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

final class PRED_is_disj_2_2 extends Operation {
   public Operation exec(Prolog engine) {
      Term a1 = engine.areg1;
      Term a2 = engine.areg2;
      Operation cont = engine.cont;
      Term A1 = a1.dereference();
      Term B1;
      Term B2;
      if (A1.isStructure()) {
         if (! PRED_is_disj_2.DISJ.equals(((StructureTerm)A1).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A1).args();
         B1 = aa[0];
         B2 = aa[1];
      } else if (A1.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         VariableTerm v2 = new VariableTerm(engine);
         Term[] aa = {v1, v2};
         B1 = v1;
         B2 = v2;
         ((VariableTerm)A1).bind(new StructureTerm(PRED_is_disj_2.DISJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term B3 = B1.dereference();
      Term C;
      Term D1;
      if (B3.isStructure()) {
         if (! PRED_is_disj_2.IF_THEN.equals(((StructureTerm)B3).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)B3).args();
         C = aa[0];
         D1 = aa[1];
      } else if (B3.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         VariableTerm v2 = new VariableTerm(engine);
         Term[] aa = {v1, v2};
         C = v1;
         D1 = v2;
         ((VariableTerm)B3).bind(new StructureTerm(PRED_is_disj_2.IF_THEN, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term A2 = a2.dereference();
      Term D2;
      if (A2.isStructure()) {
         if (! PRED_is_disj_2.DISJ.equals(((StructureTerm)A2).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)A2).args();
         D2 = aa[0];
         // The else branch B from the first argument is unified, not just read, with the second
         // argument's right disjunct. So ((p -> q) ; r) paired with (X ; s) fails, because r does
         // not unify with s.
         if (! B2.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (A2.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         D2 = v1;
         Term[] aa = {v1, B2};
         ((VariableTerm)A2).bind(new StructureTerm(PRED_is_disj_2.DISJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term D3 = D2.dereference();
      Term A3;
      if (D3.isStructure()) {
         if (! PRED_is_disj_2.CONJ.equals(((StructureTerm)D3).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)D3).args();
         // Unifying C here ties the condition in both arguments together.
         if (! C.unify(aa[0], engine.trail))
            return engine.fail();
         A3 = aa[1];
      } else if (D3.isVariable()) {
         VariableTerm v1 = new VariableTerm(engine);
         A3 = v1;
         Term[] aa = {C, v1};
         ((VariableTerm)D3).bind(new StructureTerm(PRED_is_disj_2.CONJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      Term _A3 = A3.dereference();
      if (_A3.isStructure()) {
         if (! PRED_is_disj_2.CONJ.equals(((StructureTerm)_A3).functor())) return engine.fail();
         Term[] aa = ((StructureTerm)_A3).args();
         if (! PRED_is_disj_2.CUT.unify(aa[0], engine.trail))
            return engine.fail();
         if (! D1.unify(aa[1], engine.trail))
            return engine.fail();
      } else if (_A3.isVariable()) {
         Term[] aa = {PRED_is_disj_2.CUT, D1};
         ((VariableTerm)_A3).bind(new StructureTerm(PRED_is_disj_2.CONJ, aa), engine.trail);
      } else {
         return engine.fail();
      }
      engine.neckCut();
      return cont;
   }
}
