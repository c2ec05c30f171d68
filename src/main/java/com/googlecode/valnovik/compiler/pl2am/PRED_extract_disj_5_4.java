/*
 * Last clause of extract_disj/5: when the first two arguments unify, it leaves the accumulator
 * unchanged by unifying the fourth and fifth arguments, then drops the remaining choice point with
 * a neck cut.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_extract_disj_5_4 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Term reg5 = engine.areg5;
      Operation cont = engine.cont;
      if (!reg1.unify(reg2, engine.trail)) {
         return engine.fail();
      } else if (!reg4.unify(reg5, engine.trail)) {
         return engine.fail();
      } else {
         engine.neckCut();
         return cont;
      }
   }
}
