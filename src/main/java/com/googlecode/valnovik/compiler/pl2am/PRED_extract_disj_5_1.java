/*
 * First clause of extract_disj/5: it succeeds and commits when the first two arguments unify and
 * the first stays unbound, and it passes the accumulator through by unifying the fifth argument
 * with the fourth.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_extract_disj_5_1 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Term reg5 = engine.areg5;
      Operation cont = engine.cont;
      if (!reg1.unify(reg2, engine.trail)) {
         return engine.fail();
      } else {
         Term cutBarrier = new VariableTerm(engine);
         if (!cutBarrier.unify(new IntegerTerm(engine.B0), engine.trail)) {
            return engine.fail();
         } else if (!reg1.dereference().isVariable()) {
            return engine.fail();
         } else if (!reg5.unify(reg4, engine.trail)) {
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
