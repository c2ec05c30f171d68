/*
 * Step clause of gen_put_hash/4, which splits arg1 into [E|F] with E = G:H and arg3 into [I|J]
 * with I = put_hash(G, H, arg2). It then loops on F and J by reloading the registers and jumping
 * back to the dispatcher. Any other shape fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_gen_put_hash_4_2 extends Operation
{
   public Operation exec(Prolog engine)
   {
      Term va = engine.areg1;
      Term vb = engine.areg2;
      Term vc = engine.areg3;
      Term vd = engine.areg4;
      Operation cont = engine.cont;
      Term ve;
      Term vf;
      {
         Term vk = va.dereference();
         // Each of the four matches reads an existing term, or binds an unbound slot to a new
         // structure of fresh variables, so input and output lists may each be given or open.
         if (vk.isList()) {
            Term[] vl = {((ListTerm) vk).car(), ((ListTerm) vk).cdr()};
            ve = vl[0];
            vf = vl[1];
         } else if (vk.isVariable()) {
            ((VariableTerm) vk).bind
               (new ListTerm((ve = new VariableTerm(engine)),
                             (vf = new VariableTerm(engine))),
                engine.trail);
         } else {
            return engine.fail();
         }
      }
      Term vg;
      Term vh;
      Term vp = ve.dereference();
      if (vp.isStructure()) {
         // Only a :/2 structure is accepted as a list element.
         if (!PRED_gen_put_hash_4.s2.equals(((StructureTerm)vp).functor()))
            return engine.fail();
         Term[] vi = ((StructureTerm)vp).args();
         vg = vi[0];
         vh = vi[1];
      } else if (vp.isVariable()) {
         vg = new VariableTerm(engine);
         vh = new VariableTerm(engine);
         Term[] vi = {vg, vh};
         ((VariableTerm)vp).bind(
            new StructureTerm(PRED_gen_put_hash_4.s2, vi), engine.trail);
      } else {
         return engine.fail();
      }
      Term vi;
      Term vj;
      {
         Term vk = vc.dereference();
         if (vk.isList()) {
            Term[] vl = {((ListTerm) vk).car(), ((ListTerm) vk).cdr()};
            vi = vl[0];
            vj = vl[1];
         } else if (vk.isVariable()) {
            ((VariableTerm) vk).bind
               (new ListTerm((vi = new VariableTerm(engine)),
                             (vj = new VariableTerm(engine))),
                engine.trail);
         } else {
            return engine.fail();
         }
      }
      Term vl;
      vl = vi.dereference();
      if (vl.isStructure()) {
         if (!PRED_gen_put_hash_4.s3.equals(((StructureTerm)vl).functor()))
            return engine.fail();
         Term[] vm = ((StructureTerm)vl).args();
         {
            // An existing put_hash/3 entry must agree with G, H and arg2, in that argument order.
            if (!vg.unify(vm[0], engine.trail))
               return engine.fail();
            if (!vh.unify(vm[1], engine.trail))
               return engine.fail();
            if (!vb.unify(vm[2], engine.trail))
               return engine.fail();
         }
      } else if (vl.isVariable()) {
         Term[] vm = {vg, vh, vb};
         ((VariableTerm)vl).bind(
            new StructureTerm(PRED_gen_put_hash_4.s3, vm), engine.trail);
      } else {
         return engine.fail();
      }
      // Example: arg1 = [a:1, b:2] with arg3 unbound gives arg3 = [put_hash(a,1,R),
      // put_hash(b,2,R)|T], where R is arg2 and T is arg4, which clause 1 joins on reaching [].
      engine.areg1 = vf;
      engine.areg2 = vb;
      engine.areg3 = vj;
      engine.areg4 = vd;
      engine.cont = cont;
      // Returning the top operation continues the loop without Java recursion, and top sets a
      // fresh cut barrier for each element.
      return PRED_gen_put_hash_4.gen_put_hash_4_top;
   }
}
