/*
 * Answers builtin_meta_predicates(Name, Arity, Modes) by dispatching on the first argument. The
 * constructor only stores the three arguments and the continuation. exec copies them into the
 * engine registers, calls setB0, then hands control to switch_on_term, which picks one of six
 * entries by the kind of the first argument. Only two of those entries are live, the var chain and
 * the con entry; the other four are fail_0. The static terms below are shared, prebuilt names,
 * arities and mode lists for the clauses to unify against.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import java.util.HashMap;

/**
 * builtin_meta_predicates(Name, Arity, Modes): the builtin meta predicates, with ':' marking each
 * argument that is a goal and '?' any other.
 */
final
class PRED_builtin_meta_predicates_3 extends Predicate.P3 {
  static final SymbolTerm s1 = SymbolTerm.intern("^");
  /**
   * si2, si9 and si13 are the integers 2, 1 and 3, built once and shared.
   */
  static final IntegerTerm si2 = new IntegerTerm(2);
  static final SymbolTerm s3 = SymbolTerm.intern(":");
  static final SymbolTerm s4 = SymbolTerm.intern("[]");
  static final SymbolTerm s5 = SymbolTerm.intern("?");
  /**
   * s6 is the one-element list [:], made from s3 consed onto the empty list s4; s7 puts '?' in
   * front to give [?, :].
   */
  static final ListTerm s6 = new ListTerm(s3, s4);
  static final ListTerm s7 = new ListTerm(s5, s6);
  static final SymbolTerm s8 = SymbolTerm.intern("call");
  static final IntegerTerm si9 = new IntegerTerm(1);
  static final SymbolTerm s10 = SymbolTerm.intern("once");
  static final SymbolTerm s11 = SymbolTerm.intern("\\+");
  static final SymbolTerm s12 = SymbolTerm.intern("findall");
  static final IntegerTerm si13 = new IntegerTerm(3);
  /**
   * s14 is [?]; s15 prepends ':' to give [:, ?]; s16 prepends '?' to give [?, :, ?].
   */
  static final ListTerm s14 = new ListTerm(s5, s4);
  static final ListTerm s15 = new ListTerm(s3, s14);
  static final ListTerm s16 = new ListTerm(s5, s15);
  static final SymbolTerm s17 = SymbolTerm.intern("bagof");
  static final SymbolTerm s18 = SymbolTerm.intern("setof");
  static final SymbolTerm s19 = SymbolTerm.intern("catch");
  /**
   * s20 is a separate cell with the same contents as s7, [?, :]; s21 prepends ':' to give [:, ?,
   * :].
   */
  static final ListTerm s20 = new ListTerm(s5, s6);
  static final ListTerm s21 = new ListTerm(s3, s20);
  static final SymbolTerm s22 = SymbolTerm.intern("on_exception");
  /**
   * s23 is built inline on top of s6 and reads [?, :, :].
   */
  static final ListTerm s23 = new ListTerm(s5, new ListTerm(s3, s6));
  /**
   * s24 interns ':' a second time and serves as the name key in con, while s3 serves as a mode
   * mark.
   */
  static final SymbolTerm s24 = SymbolTerm.intern(":");
  static final SymbolTerm s25 = SymbolTerm.intern("forall");
  static final Operation fail_0 = Failure.FAIL_0;
  /**
   * These are static singletons shared by every call, so they carry no per-call arguments; those
   * travel through the engine registers that exec fills.
   */
  static final Operation builtin_meta_predicates_3_var = new PRED_builtin_meta_predicates_3_var();
  static final Operation builtin_meta_predicates_3_var_1 = new PRED_builtin_meta_predicates_3_var_1();
  static final Operation builtin_meta_predicates_3_var_2 = new PRED_builtin_meta_predicates_3_var_2();
  static final Operation builtin_meta_predicates_3_var_3 = new PRED_builtin_meta_predicates_3_var_3();
  static final Operation builtin_meta_predicates_3_var_4 = new PRED_builtin_meta_predicates_3_var_4();
  static final Operation builtin_meta_predicates_3_var_5 = new PRED_builtin_meta_predicates_3_var_5();
  static final Operation builtin_meta_predicates_3_var_6 = new PRED_builtin_meta_predicates_3_var_6();
  static final Operation builtin_meta_predicates_3_var_7 = new PRED_builtin_meta_predicates_3_var_7();
  static final Operation builtin_meta_predicates_3_var_8 = new PRED_builtin_meta_predicates_3_var_8();
  static final Operation builtin_meta_predicates_3_var_9 = new PRED_builtin_meta_predicates_3_var_9();
  static final Operation builtin_meta_predicates_3_var_10 = new PRED_builtin_meta_predicates_3_var_10();
  /**
   * Passed as the fourth switch_on_term entry, the only non-variable case that does not fail.
   */
  static final Operation builtin_meta_predicates_3_con = new PRED_builtin_meta_predicates_3_con();
  /**
   * There is one clause body per name, and con maps them in order: _1 for ^ through _11 for
   * forall.
   */
  static final Operation builtin_meta_predicates_3_1 = new PRED_builtin_meta_predicates_3_1();
  static final Operation builtin_meta_predicates_3_2 = new PRED_builtin_meta_predicates_3_2();
  static final Operation builtin_meta_predicates_3_3 = new PRED_builtin_meta_predicates_3_3();
  static final Operation builtin_meta_predicates_3_4 = new PRED_builtin_meta_predicates_3_4();
  static final Operation builtin_meta_predicates_3_5 = new PRED_builtin_meta_predicates_3_5();
  static final Operation builtin_meta_predicates_3_6 = new PRED_builtin_meta_predicates_3_6();
  static final Operation builtin_meta_predicates_3_7 = new PRED_builtin_meta_predicates_3_7();
  static final Operation builtin_meta_predicates_3_8 = new PRED_builtin_meta_predicates_3_8();
  static final Operation builtin_meta_predicates_3_9 = new PRED_builtin_meta_predicates_3_9();
  static final Operation builtin_meta_predicates_3_10 = new PRED_builtin_meta_predicates_3_10();
  static final Operation builtin_meta_predicates_3_11 = new PRED_builtin_meta_predicates_3_11();
  /**
   * Every name has one clause, so a bound name reaches it without a choice point.
   */
  static final HashMap<Term, Operation> con = new HashMap<Term, Operation>(11);
  static {
    // For example, the name findall (s12) maps to clause _5. A name that is absent from the map
    // gets no entry from it.
    con.put(s1, builtin_meta_predicates_3_1);
    con.put(s8, builtin_meta_predicates_3_2);
    con.put(s10, builtin_meta_predicates_3_3);
    con.put(s11, builtin_meta_predicates_3_4);
    con.put(s12, builtin_meta_predicates_3_5);
    con.put(s17, builtin_meta_predicates_3_6);
    con.put(s18, builtin_meta_predicates_3_7);
    con.put(s19, builtin_meta_predicates_3_8);
    con.put(s22, builtin_meta_predicates_3_9);
    con.put(s24, builtin_meta_predicates_3_10);
    con.put(s25, builtin_meta_predicates_3_11);
  }

  public PRED_builtin_meta_predicates_3(Term a1, Term a2, Term a3, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    this.cont = cont;
  }

  @Override public Operation exec(Prolog engine) {
    // The registers must be loaded before dispatch, because the shared entry operations cannot
    // read this instance's fields.
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;
    // setB0 runs before switch_on_term, so it sees the engine as it stood on entry, before any
    // choice point the var chain may push.
    engine.setB0();
    return engine.switch_on_term(builtin_meta_predicates_3_var, fail_0, fail_0,
                                 builtin_meta_predicates_3_con, fail_0, fail_0);
  }
}
