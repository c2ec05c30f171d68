/*
 * Entry for gen_put_int/8. The constructor keeps eight arguments, holding the four beyond
 * Predicate.P4's slots in arg5 to arg8. exec loads all eight into argument registers and marks the
 * cut barrier used by clause 1. It then tries gen_put_int_8_1 first, with gen_put_int_8_sub_1 as
 * the alternative that falls through to gen_put_int_8_2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_gen_put_int_8 extends Predicate.P4
{
   static final SymbolTerm s1 = SymbolTerm.intern("yes");
   static final SymbolTerm s2 = SymbolTerm.intern("put_int",2);

   /**
    * Arguments five to eight, kept here because the inherited fields hold only four.
    */
   private final Term arg5;
   private final Term arg6;
   private final Term arg7;
   private final Term arg8;

   static final Operation gen_put_int_8_sub_1 = new PRED_gen_put_int_8_sub_1();
   static final Operation gen_put_int_8_1 = new PRED_gen_put_int_8_1();
   static final Operation gen_put_int_8_2 = new PRED_gen_put_int_8_2();


   public PRED_gen_put_int_8(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Term a8, Operation cont)
   {
      arg1 = a1;
      arg2 = a2;
      arg3 = a3;
      arg4 = a4;
      arg5 = a5;
      arg6 = a6;
      arg7 = a7;
      arg8 = a8;
      this.cont = cont;
   }

   public Operation exec(Prolog engine)
   {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.areg3 = arg3;
      engine.areg4 = arg4;
      engine.areg5 = arg5;
      engine.areg6 = arg6;
      engine.areg7 = arg7;
      engine.areg8 = arg8;
      engine.cont = cont;
      engine.setB0();
      // jtry8 saves all eight registers, so the fallback clause sees the original arguments if
      // clause 1 fails.
      return engine.jtry8(gen_put_int_8_1, gen_put_int_8_sub_1);
   }
}
