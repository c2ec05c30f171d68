/*
 * Base clause of gen_put_hash/4: the first argument must be [] or is bound to it. The third and
 * fourth arguments are unified, closing the output list, and neckCut commits to this clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_hash_4_1 extends Operation
{
   public Operation exec(Prolog engine)
   {
      Term va = engine.areg1;
      Term vb = engine.areg2;
      Term vc = engine.areg3;
      Term vd = engine.areg4;
      Operation cont = engine.cont;
      va = va.dereference();
      if (va.isSymbol()) {
         if (!va.equals(PRED_gen_put_hash_4.s1))
            return engine.fail();
      } else if (va.isVariable()) {
         ((VariableTerm)va).bind(PRED_gen_put_hash_4.s1, engine.trail);
      } else {
         return engine.fail();
      }
      if (!vc.unify(vd, engine.trail))
         return engine.fail();
      // With an unbound first argument this removes the clause 2 alternative, so [] is the only
      // answer and no list cell is tried later.
      engine.neckCut();
      return cont;
   }
}
