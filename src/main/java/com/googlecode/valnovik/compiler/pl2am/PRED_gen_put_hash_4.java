/*
 * Entry for gen_put_hash/4, which walks the list in its first argument. For each element G:H it
 * adds put_hash(G, H, arg2) to the list in its third argument, ending that list with the fourth
 * argument. The constructor keeps the four arguments and continuation. exec copies them into
 * argument registers 1 to 4 and hands control to gen_put_hash_4_top, which picks among the shared
 * clause operations held in the static fields.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_gen_put_hash_4 extends Predicate.P4
{
   static final SymbolTerm s1 = SymbolTerm.intern("[]");
   static final SymbolTerm s2 = SymbolTerm.intern(":",2);
   static final SymbolTerm s3 = SymbolTerm.intern("put_hash",3);

   /**
    * Target for first-argument types that neither clause can match.
    */
   static final Operation fail_0 = Failure.FAIL_0;
   static final Operation gen_put_hash_4_top = new PRED_gen_put_hash_4_top();
   static final Operation gen_put_hash_4_var = new PRED_gen_put_hash_4_var();
   static final Operation gen_put_hash_4_1 = new PRED_gen_put_hash_4_1();
   static final Operation gen_put_hash_4_2 = new PRED_gen_put_hash_4_2();
   static final Operation gen_put_hash_4_var_1 = new PRED_gen_put_hash_4_var_1();

   public PRED_gen_put_hash_4(Term a1, Term a2, Term a3, Term a4, Operation cont)
   {
      arg1 = a1;
      arg2 = a2;
      arg3 = a3;
      arg4 = a4;
      this.cont = cont;
   }

   public Operation exec(Prolog engine)
   {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.areg3 = arg3;
      engine.areg4 = arg4;
      engine.cont = cont;
      return gen_put_hash_4_top;
   }
}
