/*
 * Last clause of extract_disj/4: it succeeds when the first two arguments unify and the third and
 * fourth unify, then drops this call's remaining choice point with a neck cut.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_extract_disj_4_3 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Operation cont = engine.cont;
      if (!reg1.unify(reg2, engine.trail)) {
         return engine.fail();
      } else if (!reg3.unify(reg4, engine.trail)) {
         return engine.fail();
      } else {
         engine.neckCut();
         return cont;
      }
   }
}
