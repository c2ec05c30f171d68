/*
 * First clause of gen_put_float/8, which succeeds only while the third argument is unbound. It
 * commits by cutting back to the entry barrier and binds that argument to
 * PRED_gen_put_float_8.YES. It then emits a PUT_FLOAT structure over the first two arguments
 * through add_instr/3, with arg5 and arg6 passed through. After that goal succeeds, arg8 is
 * unified with arg7.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_float_8_1 extends Operation
{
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
      // vi records engine.B0 as an integer before any binding, so the cut below drops the choice
      // points taken since entry, including the fallback clause.
      Term vi = new VariableTerm(engine);
      if (!vi.unify(new IntegerTerm(engine.B0), engine.trail))
         return engine.fail();
      vc = vc.dereference();
      // A bound third argument fails here and leaves the choice point intact, so the second clause
      // runs instead.
      if (!vc.isVariable())
         return engine.fail();
      Term vj = new VariableTerm(engine);
      if (!vj.unify(vg, engine.trail))
         return engine.fail();
      {
         vi = vi.dereference();
         if (!vi.isInteger())
            throw new IllegalTypeException("integer", vi);
         // From here on a failure no longer retries clause 2.
         engine.cut(((IntegerTerm) vi).intValue());
      }
      if (!vc.unify(PRED_gen_put_float_8.YES, engine.trail))
         return engine.fail();
      if (!vb.unify(vd, engine.trail))
         return engine.fail();
      Term vl = new VariableTerm(engine);
      if (!vl.unify(vj, engine.trail))
         return engine.fail();
      // goal for add_instr/3
      Term[] vk = {va, vb};
      StructureTerm vm = new StructureTerm(PRED_gen_put_float_8.PUT_FLOAT, vk);
      // $unify runs only after add_instr/3 succeeds, tying arg8 to arg7 through vl and vj before
      // cont resumes.
      PRED_$unify_2 vn = new PRED_$unify_2(vh, vl, cont);
      return new PRED_add_instr_3(vm, ve, vf, vn);
   }
}
