package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_gen_put_list_8_2 extends Operation
{
   /**
    * Second clause: emits nothing and passes state straight through: arg6 = arg5, arg4 = arg2,
    * arg8 = arg7. It runs when arg3 was already bound, or for a first argument that is no list.
    */
   public Operation exec(Prolog engine)
   {
      Term va = engine.areg1;
      Term vb = engine.areg2;
      Term vc = engine.areg3;
      Term vd = engine.areg4;
      Term ve = engine.areg5;
      Term vf = engine.areg6;
      Term vg = engine.areg7;
      Term vh = engine.areg8;
      Operation cont = engine.cont;
      // Each unification binds through the trail, so if a later one fails the engine can undo the
      // earlier bindings when it backtracks.
      if (!ve.unify(vf, engine.trail))
         return engine.fail();
      if (!vb.unify(vd, engine.trail))
         return engine.fail();
      if (!vh.unify(vg, engine.trail))
         return engine.fail();
      return cont;
   }
}
