package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_list_8_1 extends Operation
{
   /**
    * gen_put_list([H, T], R, V, R, A5, A6, A7, A8) :- var(V), !, V = yes,
    * add_instr(put_list(H, T, R), A5, A6), A8 = A7.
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
      Term vi = new VariableTerm(engine);
      // Keeps B0 as an integer, so the cut below goes back to this call's choice point.
      if (!vi.unify(new IntegerTerm(engine.B0), engine.trail))
         return engine.fail();
      // The registers of head and tail: exactly two elements.
      Term h = new VariableTerm(engine);
      Term t = new VariableTerm(engine);
      if (!va.unify(new ListTerm(h, new ListTerm(t, PRED_gen_put_list_8.s1)), engine.trail))
         return engine.fail();
      // V must be unbound, as in var(V).
      vc = vc.dereference();
      // A list already declared fails here, before the cut, and the second clause runs.
      if (!vc.isVariable())
         return engine.fail();
      Term vj = new VariableTerm(engine);
      // Keeps A7 for the final A8 = A7.
      if (!vj.unify(vg, engine.trail))
         return engine.fail();
      {
         vi = vi.dereference();
         if (!vi.isInteger())
            throw new IllegalTypeException("integer", vi);
         // Cuts only after the var test, which removes the second clause's alternative.
         engine.cut(((IntegerTerm) vi).intValue());
      }
      // V = yes marks the list as declared.
      if (!vc.unify(PRED_gen_put_list_8.s2, engine.trail))
         return engine.fail();
      // The second and fourth arguments are the same register R.
      if (!vb.unify(vd, engine.trail))
         return engine.fail();
      Term[] vk = {h, t, vb};
      StructureTerm vm = new StructureTerm(PRED_gen_put_list_8.s3, vk);
      // A8 = A7 runs after add_instr.
      PRED_$unify_2 vn = new PRED_$unify_2(vh, vj, cont);
      // Adds put_list(H, T, R), threading A5 to A6.
      return new PRED_add_instr_3(vm, ve, vf, vn);
   }
}
