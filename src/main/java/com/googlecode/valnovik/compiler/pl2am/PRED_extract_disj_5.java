/*
 * Entry point of extract_disj/5: a goal object that carries five arguments and a continuation.
 * When executed, it loads them into the engine's argument registers and hands control to the top
 * operation. That operation dispatches to the four clauses through shared static operation
 * instances. The clauses use the symbols declared here to match ','/2 conjunctions and to build
 * disj/4 entries and the module-qualified dummy_clause_counter/1 fact.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_extract_disj_5 extends Predicate.P4 {
   static final SymbolTerm COMMA = SymbolTerm.intern(",", 2);
   static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
   static final SymbolTerm MODULE = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
   /**
    * Key of the counter fact that clause three retracts and re-asserts; its argument numbers the
    * disj/4 entries.
    */
   static final SymbolTerm DUMMY_CLAUSE_COUNTER = SymbolTerm.intern("dummy_clause_counter", 1);
   static final SymbolTerm DISJ = SymbolTerm.intern("disj", 4);
   static final IntegerTerm ONE = new IntegerTerm(1);
   static final Operation extract_disj_5_top = new PRED_extract_disj_5_top();
   static final Operation extract_disj_5_var = new PRED_extract_disj_5_var();
   static final Operation extract_disj_5_var_1 = new PRED_extract_disj_5_var_1();
   static final Operation extract_disj_5_var_2 = new PRED_extract_disj_5_var_2();
   static final Operation extract_disj_5_var_3 = new PRED_extract_disj_5_var_3();
   static final Operation extract_disj_5_int = new PRED_extract_disj_5_int();
   static final Operation extract_disj_5_int_1 = new PRED_extract_disj_5_int_1();
   static final Operation extract_disj_5_int_2 = new PRED_extract_disj_5_int_2();
   static final Operation extract_disj_5_1 = new PRED_extract_disj_5_1();
   static final Operation extract_disj_5_2 = new PRED_extract_disj_5_2();
   static final Operation extract_disj_5_3 = new PRED_extract_disj_5_3();
   static final Operation extract_disj_5_4 = new PRED_extract_disj_5_4();
   /**
    * Fifth argument is declared here, while arg1 to arg4 and cont are inherited from Predicate.P4.
    */
   private final Term arg5;

   public PRED_extract_disj_5(Term arg1, Term arg2, Term arg3, Term arg4, Term arg5, Operation cont) {
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
      this.cont = cont;
   }

   public Operation exec(Prolog engine) {
      engine.areg1 = this.arg1;
      engine.areg2 = this.arg2;
      engine.areg3 = this.arg3;
      engine.areg4 = this.arg4;
      engine.areg5 = this.arg5;
      engine.cont = this.cont;
      return extract_disj_5_top;
   }
}
