/*
 * First clause of extract_disj/4. It unifies the first two arguments and commits only if the first
 * is still an unbound variable afterwards. It then unifies the fourth argument with the third and
 * cuts back to the recorded choice-point level, so no later clause is tried.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_extract_disj_4_1 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Operation cont = engine.cont;
      if (!reg1.unify(reg2, engine.trail)) {
         return engine.fail();
      } else {
         Term cutBarrier = new VariableTerm(engine);
         // Records engine.B0 in a fresh variable so the cut below removes the alternatives that
         // exist for this call.
         if (!cutBarrier.unify(new IntegerTerm(engine.B0), engine.trail)) {
            return engine.fail();
         } else if (!reg1.dereference().isVariable()) {
            return engine.fail();
         } else if (!reg4.unify(reg3, engine.trail)) {
            return engine.fail();
         } else {
            Term barrier = cutBarrier.dereference();
            if (!barrier.isInteger()) {
               throw new IllegalTypeException("integer", barrier);
            } else {
               engine.cut(((IntegerTerm)barrier).intValue());
               return cont;
            }
         }
      }
   }
}
