/*
 * Escapes a code list for a Java string literal as a loop of clauses. exec loads the arguments
 * into the engine registers and jumps to top, which dispatches on the type of Codes. An empty list
 * goes straight to clause 1, a list goes to the chain of list clauses, an unbound Codes goes to
 * clause 1 and then the list chain, and other term types go to fail_0. A list clause consumes one
 * character and, as clause 10 does, jumps back to top with both tails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * con_encoding(Codes, Escaped): Escaped is the character codes of Codes as the inside of a Java string
 * literal, each character that has an escape of one letter or sign after a backslash written so.
 */
final class PRED_con_encoding_2
      extends Predicate.P2 {
   /**
    * The empty list, which ends both Codes and Escaped in clause 1.
    */
   static final SymbolTerm s1 = SymbolTerm.intern("[]");
   /**
    * si3 is the backslash; in each pair (si2, si4) ... (si15, si16) the second is what follows the
    * backslash in the escape of the first. The escape \s of a space needs Java 15 or later.
    */
   static final IntegerTerm si2 = new IntegerTerm(8);
   static final IntegerTerm si3 = new IntegerTerm(92);
   static final IntegerTerm si4 = new IntegerTerm('b');
   static final IntegerTerm si5 = new IntegerTerm(9);
   static final IntegerTerm si6 = new IntegerTerm('t');
   static final IntegerTerm si7 = new IntegerTerm(10);
   static final IntegerTerm si8 = new IntegerTerm('n');
   static final IntegerTerm si9 = new IntegerTerm(12);
   static final IntegerTerm si10 = new IntegerTerm('f');
   static final IntegerTerm si11 = new IntegerTerm(13);
   static final IntegerTerm si12 = new IntegerTerm('r');
   static final IntegerTerm si13 = new IntegerTerm(' ');
   static final IntegerTerm si14 = new IntegerTerm('s');
   static final IntegerTerm si15 = new IntegerTerm('\'');
   static final IntegerTerm si16 = new IntegerTerm('\'');
   static final IntegerTerm si17 = new IntegerTerm('"');
   /**
    * Used by top for the term types that no clause takes.
    */
   static final Operation fail_0 = Failure.FAIL_0;
   static final Operation con_encoding_2_top = new PRED_con_encoding_2_top();
   /**
    * With Codes unbound, var tries clause 1 first, so the empty list is found before any longer
    * list on backtracking.
    */
   static final Operation con_encoding_2_var = new PRED_con_encoding_2_var();
   static final Operation con_encoding_2_var_1 = new PRED_con_encoding_2_var_1();
   /**
    * The list chain: lis_2 to lis_8 retry clauses 4 to 10, and lis_9 trusts clause 12, the last
    * alternative.
    */
   static final Operation con_encoding_2_lis = new PRED_con_encoding_2_lis();
   static final Operation con_encoding_2_lis_1 = new PRED_con_encoding_2_lis_1();
   static final Operation con_encoding_2_lis_2 = new PRED_con_encoding_2_lis_2();
   static final Operation con_encoding_2_lis_3 = new PRED_con_encoding_2_lis_3();
   static final Operation con_encoding_2_lis_4 = new PRED_con_encoding_2_lis_4();
   static final Operation con_encoding_2_lis_5 = new PRED_con_encoding_2_lis_5();
   static final Operation con_encoding_2_lis_6 = new PRED_con_encoding_2_lis_6();
   static final Operation con_encoding_2_lis_7 = new PRED_con_encoding_2_lis_7();
   static final Operation con_encoding_2_lis_8 = new PRED_con_encoding_2_lis_8();
   static final Operation con_encoding_2_lis_9 = new PRED_con_encoding_2_lis_9();
   /**
    * These are the clause operations. Each reads its arguments from areg1 and areg2 and its
    * continuation from cont, which exec and the looping clauses set.
    */
   static final Operation con_encoding_2_1 = new PRED_con_encoding_2_1();
   static final Operation con_encoding_2_2 = new PRED_con_encoding_2_2();
   static final Operation con_encoding_2_3 = new PRED_con_encoding_2_3();
   static final Operation con_encoding_2_4 = new PRED_con_encoding_2_4();
   static final Operation con_encoding_2_5 = new PRED_con_encoding_2_5();
   static final Operation con_encoding_2_6 = new PRED_con_encoding_2_6();
   static final Operation con_encoding_2_7 = new PRED_con_encoding_2_7();
   static final Operation con_encoding_2_8 = new PRED_con_encoding_2_8();
   static final Operation con_encoding_2_9 = new PRED_con_encoding_2_9();
   static final Operation con_encoding_2_10 = new PRED_con_encoding_2_10();
   static final Operation con_encoding_2_12 = new PRED_con_encoding_2_12();

   public PRED_con_encoding_2(Term a1, Term a2, Operation cont) {
      arg1 = a1;
      arg2 = a2;
      this.cont = cont;
   }

   /**
    * Only fills the registers; the loop itself starts at top, and each clause returns to top.
    */
   public Operation exec(Prolog engine) {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.cont = cont;
      return con_encoding_2_top;
   }
}
