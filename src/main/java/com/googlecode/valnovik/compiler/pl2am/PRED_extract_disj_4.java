package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * extract_disj(Clause, NewClause, Disjs, Tail): NewClause is Clause with each disjunction of its
 * body replaced by a fresh goal; Disjs..Tail lists a disj(Kind, N, Goal, Clause) entry for each.
 */
final class PRED_extract_disj_4 extends Predicate.P4 {
   static final SymbolTerm s1 = SymbolTerm.intern(":-", 2);
   static final Operation extract_disj_4_sub_1 = new PRED_extract_disj_4_sub_1();
   static final Operation extract_disj_4_sub_2 = new PRED_extract_disj_4_sub_2();
   static final Operation extract_disj_4_1 = new PRED_extract_disj_4_1();
   static final Operation extract_disj_4_2 = new PRED_extract_disj_4_2();
   static final Operation extract_disj_4_3 = new PRED_extract_disj_4_3();

   public PRED_extract_disj_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
      arg1 = a1;
      arg2 = a2;
      arg3 = a3;
      arg4 = a4;
      this.cont = cont;
   }

   public Operation exec(Prolog engine) {
      // The clauses read their arguments from areg1 to areg4.
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.areg3 = arg3;
      engine.areg4 = arg4;
      engine.cont = cont;
      // Records the current choice point, so that a cut in a clause goes back to it.
      engine.setB0();
      // Clause 1 runs first, with sub_1 left as the alternative when it fails.
      return engine.jtry4(extract_disj_4_1, extract_disj_4_sub_1);
   }
}
