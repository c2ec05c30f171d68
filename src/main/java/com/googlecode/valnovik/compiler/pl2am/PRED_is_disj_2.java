/*
 * Entry point of a two-argument relation that rewrites an if-then, if-then-else, disjunction,
 * not/1 or \+/1 term into a disjunction, using five clause classes, PRED_is_disj_2_1 to
 * PRED_is_disj_2_5. exec copies both arguments and the continuation into the engine registers. It
 * saves the current choice point with setB0 so that each clause's neckCut can cut back to it, then
 * dispatches on the first argument. An unbound first argument runs all five clauses in order
 * through the is_disj_2_var chain, and a structure is routed by its functor through operations.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

// ----------------------------------------------------------------------
// Prolog Cafe Implementation
// ----------------------------------------------------------------------

final class PRED_is_disj_2 extends Predicate.P2 {
   static final SymbolTerm IF_THEN = SymbolTerm.intern("->", 2);
   static final SymbolTerm DISJ = SymbolTerm.intern(";", 2);
   static final SymbolTerm FAIL = SymbolTerm.intern("fail");
   static final SymbolTerm CONJ = SymbolTerm.intern(",", 2);
   static final SymbolTerm CUT = SymbolTerm.intern("!");
   static final SymbolTerm NOT = SymbolTerm.intern("not", 1);
   static final SymbolTerm TRUE = SymbolTerm.intern("true");
   /**
    * Built once and shared by the not/1 and \+/1 clauses as the ','(!, fail) part of the term they
    * produce.
    */
   static final Term[] CUT_FAIL_ARGS = {CUT, FAIL};
   static final StructureTerm CUT_FAIL = new StructureTerm(CONJ, CUT_FAIL_ARGS);
   static final SymbolTerm NOT_PROVABLE = SymbolTerm.intern("\\+", 1);
   static final Operation fail_0 = Failure.FAIL_0;
   static final Operation is_disj_2_var = new PRED_is_disj_2_var();
   static final Operation is_disj_2_var_1 = new PRED_is_disj_2_var_1();
   static final Operation is_disj_2_var_2 = new PRED_is_disj_2_var_2();
   static final Operation is_disj_2_var_3 = new PRED_is_disj_2_var_3();
   static final Operation is_disj_2_var_4 = new PRED_is_disj_2_var_4();
   static final Operation is_disj_2_str = new PRED_is_disj_2_str();
   static final Operation is_disj_2_str_0 = new PRED_is_disj_2_str_0();
   static final Operation is_disj_2_str_0_1 = new PRED_is_disj_2_str_0_1();
   static final Operation is_disj_2_1 = new PRED_is_disj_2_1();
   static final Operation is_disj_2_2 = new PRED_is_disj_2_2();
   static final Operation is_disj_2_3 = new PRED_is_disj_2_3();
   static final Operation is_disj_2_4 = new PRED_is_disj_2_4();
   static final Operation is_disj_2_5 = new PRED_is_disj_2_5();
   // clauses indexed by the functor of the first argument
   static final HashMap<Term, Operation> operations = new HashMap<Term, Operation>(4);

   static {
      // Only four functors are keys. ;/2 maps to a two-clause chain because both the if-then-else
      // clause and the plain-disjunction clause start with ;/2, while ->/2, not/1 and \+/1 each
      // select exactly one clause.
      operations.put(IF_THEN, is_disj_2_1);
      operations.put(DISJ, is_disj_2_str_0);
      operations.put(NOT, is_disj_2_4);
      operations.put(NOT_PROVABLE, is_disj_2_5);
   }

   public PRED_is_disj_2 (Term a1, Term a2, Operation cont) {
      arg1 = a1;
      arg2 = a2;
      this.cont = cont;
   }

   public Operation exec(Prolog engine) {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.cont  = cont;
      engine.setB0();
      // Only the is_disj_2_var and is_disj_2_str slots lead to clauses. Every other slot is
      // fail_0, so a first argument that is neither unbound nor a structure fails at once.
      return engine.switch_on_term(is_disj_2_var, fail_0, fail_0, fail_0, is_disj_2_str, fail_0);
   }
}
