/*
 * Second clause of extract_disj/5, for conjunctions: the first and second arguments must each be a
 * ','/2 structure, or an unbound variable that gets bound to a fresh one. After a neck cut it
 * walks both conjunctions in parallel, solving the left pair first and then the right pair. The
 * third argument is shared by both, and the accumulator is threaded from the fourth argument
 * through a middle variable to the fifth.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_extract_disj_5_2 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Term reg5 = engine.areg5;
      Operation cont = engine.cont;
      Term first = reg1.dereference();
      Term firstLeft;
      Term firstRight;
      if (first.isStructure()) {
         if (!PRED_extract_disj_5.COMMA.equals(((StructureTerm)first).functor())) {
            return engine.fail();
         }

         Term[] firstArgs = ((StructureTerm)first).args();
         firstLeft = firstArgs[0];
         firstRight = firstArgs[1];
      } else {
         if (!first.isVariable()) {
            return engine.fail();
         }

         firstLeft = new VariableTerm(engine);
         firstRight = new VariableTerm(engine);
         Term[] newFirstArgs = new Term[]{firstLeft, firstRight};
         ((VariableTerm)first).bind(new StructureTerm(PRED_extract_disj_5.COMMA, newFirstArgs), engine.trail);
      }

      Term second = reg2.dereference();
      Term secondLeft;
      Term secondRight;
      if (second.isStructure()) {
         if (!PRED_extract_disj_5.COMMA.equals(((StructureTerm)second).functor())) {
            return engine.fail();
         }

         Term[] secondArgs = ((StructureTerm)second).args();
         secondLeft = secondArgs[0];
         secondRight = secondArgs[1];
      } else {
         if (!second.isVariable()) {
            return engine.fail();
         }

         secondLeft = new VariableTerm(engine);
         secondRight = new VariableTerm(engine);
         Term[] newSecondArgs = new Term[]{secondLeft, secondRight};
         ((VariableTerm)second).bind(new StructureTerm(PRED_extract_disj_5.COMMA, newSecondArgs), engine.trail);
      }

      // Committing here removes clauses three and four for this call once both arguments have
      // matched as conjunctions.
      engine.neckCut();
      Term middle = new VariableTerm(engine);
      // Queued as the continuation, this call handles the right halves only after the left halves
      // succeed, starting from the middle accumulator.
      PRED_extract_disj_5 restCall = new PRED_extract_disj_5(firstRight, secondRight, reg3, middle, reg5, cont);
      engine.areg1 = firstLeft;
      engine.areg2 = secondLeft;
      engine.areg3 = reg3;
      engine.areg4 = reg4;
      engine.areg5 = middle;
      engine.cont = restCall;
      // Jumping straight to the top operation reuses the registers just set, instead of building
      // another goal object for the left halves.
      return PRED_extract_disj_5.extract_disj_5_top;
   }
}
