/*
 * Third clause of extract_disj/5: when PRED_is_disj_2 accepts the first argument, it records an
 * entry disj(Kind, N, Second, Third) in the accumulator. N is read from the module's
 * dummy_clause_counter/1 fact, which is then replaced by N + 1. The goals are built as a chain of
 * continuations, last goal first, and the head of the chain is returned so the engine runs them in
 * order.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_$plus_3;
import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.builtin.PRED_assert_1;
import com.googlecode.valnovik.builtin.PRED_retract_1;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_extract_disj_5_3 extends Operation {
   public Operation exec(Prolog engine) {
      Term reg1 = engine.areg1;
      Term reg2 = engine.areg2;
      Term reg3 = engine.areg3;
      Term reg4 = engine.areg4;
      Term reg5 = engine.areg5;
      Operation cont = engine.cont;
      // Records the choice-point level so the $cut goal removes clause four once the is_disj goal
      // has succeeded.
      Term cutBarrier = new VariableTerm(engine);
      if (!cutBarrier.unify(new IntegerTerm(engine.B0), engine.trail)) {
         return engine.fail();
      } else {
         Term disjKind = new VariableTerm(engine);
         Term result = new VariableTerm(engine);
         Term count = new VariableTerm(engine);
         Term[] oldCounterArgs = new Term[]{count};
         Term counter = new StructureTerm(PRED_extract_disj_5.DUMMY_CLAUSE_COUNTER, oldCounterArgs);
         Term[] oldKeyArgs = new Term[]{PRED_extract_disj_5.MODULE, counter};
         Term oldCounter = new StructureTerm(PRED_extract_disj_5.COLON, oldKeyArgs);
         Term list = new VariableTerm(engine);
         // Worked example: with dummy_clause_counter(3) stored, the entry is disj(Kind, 3, Second,
         // Third). The fourth argument becomes [disj(Kind, 3, Second, Third) | Tail], and
         // dummy_clause_counter(4) is asserted.
         Term[] disjArgs = new Term[]{disjKind, count, reg2, reg3};
         Term disj = new StructureTerm(PRED_extract_disj_5.DISJ, disjArgs);
         Term tail = new VariableTerm(engine);
         Term cons = new ListTerm(disj, tail);
         Term nextCount = new VariableTerm(engine);
         Term rest = new VariableTerm(engine);
         Term[] newCounterArgs = new Term[]{nextCount};
         counter = new StructureTerm(PRED_extract_disj_5.DUMMY_CLAUSE_COUNTER, newCounterArgs);
         Term[] newKeyArgs = new Term[]{PRED_extract_disj_5.MODULE, counter};
         Term newCounter = new StructureTerm(PRED_extract_disj_5.COLON, newKeyArgs);
         // Goals run in reverse order of construction: retract the old counter,
         // add the disj/4 entry, then assert the incremented counter.
         PRED_$unify_2 next = new PRED_$unify_2(reg5, rest, cont);
         PRED_assert_1 assertCounter = new PRED_assert_1(newCounter, next);
         // Tail is linked to the fifth argument through rest, so the fourth and fifth arguments
         // form a difference list that grows by one entry.
         next = new PRED_$unify_2(rest, tail, assertCounter);
         PRED_$plus_3 increment = new PRED_$plus_3(count, PRED_extract_disj_5.ONE, nextCount, next);
         next = new PRED_$unify_2(list, cons, increment);
         next = new PRED_$unify_2(list, result, next);
         // The cut runs before retract, so if no counter fact can be retracted, the call fails
         // without trying clause four.
         PRED_retract_1 retractCounter = new PRED_retract_1(oldCounter, next);
         PRED_$cut_1 cut = new PRED_$cut_1(cutBarrier, retractCounter);
         next = new PRED_$unify_2(result, reg4, cut);
         return new PRED_is_disj_2(reg1, disjKind, next);
      }
   }
}
