package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_extract_disj_4_2 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Operation cont = engine.cont;
      Term body = reg2.dereference();
      Term left;
      Term right;
      if (body.isStructure()) {
         if (!PRED_extract_disj_4.s1.equals(((StructureTerm)body).functor())) {
            return engine.fail();
         }

         Term[] bodyArgs = ((StructureTerm)body).args();
         left = bodyArgs[0];
         right = bodyArgs[1];
      } else {
         if (!body.isVariable()) {
            return engine.fail();
         }

         // An unbound second argument is bound to a new two-argument structure on the trail, so
         // backtracking undoes the binding.
         left = new VariableTerm(engine);
         right = new VariableTerm(engine);
         Term[] newArgs = new Term[]{left, right};
         ((VariableTerm)body).bind(new StructureTerm(PRED_extract_disj_4.s1, newArgs), engine.trail);
      }

      Term cutBarrier = new VariableTerm(engine);
      if (!cutBarrier.unify(new IntegerTerm(engine.B0), engine.trail)) {
         return engine.fail();
      } else {
         Term rest = new VariableTerm(engine);
         Term[] headArgs = new Term[]{left, rest};
         if (!reg1.unify(new StructureTerm(PRED_extract_disj_4.s1, headArgs), engine.trail)) {
            return engine.fail();
         } else {
            Term acc = new VariableTerm(engine);
            if (!acc.unify(reg3, engine.trail)) {
               return engine.fail();
            } else {
               Term barrier = cutBarrier.dereference();
               if (!barrier.isInteger()) {
                  throw new IllegalTypeException("integer", barrier);
               } else {
                  engine.cut(((IntegerTerm)barrier).intValue());
                  // The now-bound first argument becomes the third argument of extract_disj/5, and
                  // the old third and fourth arguments become its accumulator pair.
                  return new PRED_extract_disj_5(rest, right, reg1, acc, reg4, cont);
               }
            }
         }
      }
   }
}
