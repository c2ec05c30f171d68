/*
 * Entry point of gen_get/7: the constructor captures the seven arguments and the continuation, and
 * exec loads them into the engine before dispatching on the first argument, the pair list. Each
 * clause operation reads its arguments back from areg1 to areg7 and engine.cont rather than from
 * this object. The clause operations are static singletons shared by every call, so all per-call
 * state lives in the engine registers and the trail. A clause that accepts its kind of pair cuts
 * back to the B0 recorded here, so it is the only clause that runs for that pair.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * gen_get(Pairs, Vars0, Vars, Info0, Info, Code, Tail): code that matches each Reg = Term of Pairs,
 * Reg holding a head argument. Clauses: [] (1), a void variable (2), a variable met before (3),
 * a new variable (4), an integer (5), a float (6), an atom (7), a ground term (8), a list (9),
 * a compound (10).
 */
final class PRED_gen_get_7 extends Predicate.P4 {
  /**
   * Symbols shared by the clause classes: s1 ends the pair list, s2 is the Reg = Term pair, s3
   * marks a void variable, s6 is the flag given to assign_reg, and s7, s8 and s9 build a
   * Functor/N:con key.
   */
  static final SymbolTerm s1 = SymbolTerm.intern("[]");
  static final SymbolTerm s2 = SymbolTerm.intern("=", 2);
  static final SymbolTerm s3 = SymbolTerm.intern("void");
  static final SymbolTerm s4 = SymbolTerm.intern("get_val", 2);
  static final SymbolTerm s5 = SymbolTerm.intern("get_int", 3);
  static final SymbolTerm s6 = SymbolTerm.intern("yes");
  static final SymbolTerm s7 = SymbolTerm.intern(":", 2);
  static final SymbolTerm s8 = SymbolTerm.intern("con");
  static final SymbolTerm s9 = SymbolTerm.intern("/", 2);
  static final SymbolTerm s10 = SymbolTerm.intern("get_str", 3);
  static final SymbolTerm s13 = SymbolTerm.intern("get_float", 3);
  static final SymbolTerm s14 = SymbolTerm.intern("get_con", 3);
  static final SymbolTerm s15 = SymbolTerm.intern("get_ground", 3);
  static final SymbolTerm s16 = SymbolTerm.intern("get_list", 1);

  /**
   * Target for first-argument kinds that no clause accepts.
   */
  static final Operation fail_0 = Failure.FAIL_0;
  /**
   * Alternatives for an unbound first argument, chained so each one retries the next clause; var_9
   * is the last and trusts clause 10.
   */
  static final Operation gen_get_7_var = new PRED_gen_get_7_var();
  static final Operation gen_get_7_var_1 = new PRED_gen_get_7_var_1();
  static final Operation gen_get_7_var_2 = new PRED_gen_get_7_var_2();
  static final Operation gen_get_7_var_3 = new PRED_gen_get_7_var_3();
  static final Operation gen_get_7_var_4 = new PRED_gen_get_7_var_4();
  static final Operation gen_get_7_var_5 = new PRED_gen_get_7_var_5();
  static final Operation gen_get_7_var_6 = new PRED_gen_get_7_var_6();
  static final Operation gen_get_7_var_7 = new PRED_gen_get_7_var_7();
  static final Operation gen_get_7_var_8 = new PRED_gen_get_7_var_8();
  static final Operation gen_get_7_var_9 = new PRED_gen_get_7_var_9();
  /**
   * Alternatives for a list first argument, chained in the same way over the clauses a list can
   * reach.
   */
  static final Operation gen_get_7_lis = new PRED_gen_get_7_lis();
  static final Operation gen_get_7_lis_1 = new PRED_gen_get_7_lis_1();
  static final Operation gen_get_7_lis_2 = new PRED_gen_get_7_lis_2();
  static final Operation gen_get_7_lis_3 = new PRED_gen_get_7_lis_3();
  static final Operation gen_get_7_lis_4 = new PRED_gen_get_7_lis_4();
  static final Operation gen_get_7_lis_5 = new PRED_gen_get_7_lis_5();
  static final Operation gen_get_7_lis_6 = new PRED_gen_get_7_lis_6();
  static final Operation gen_get_7_lis_7 = new PRED_gen_get_7_lis_7();
  static final Operation gen_get_7_lis_8 = new PRED_gen_get_7_lis_8();
  static final Operation gen_get_7_1 = new PRED_gen_get_7_1();
  /** Clauses 2 to 4 differ only in what is known of the variable. */
  static final Operation gen_get_7_2 = new PRED_gen_get_7_2(2);
  static final Operation gen_get_7_3 = new PRED_gen_get_7_2(3);
  static final Operation gen_get_7_4 = new PRED_gen_get_7_2(4);
  static final Operation gen_get_7_5 = new PRED_gen_get_7_5();
  static final Operation gen_get_7_6 = new PRED_gen_get_7_6();
  static final Operation gen_get_7_7 = new PRED_gen_get_7_7();
  static final Operation gen_get_7_8 = new PRED_gen_get_7_8();
  static final Operation gen_get_7_9 = new PRED_gen_get_7_9();
  static final Operation gen_get_7_10 = new PRED_gen_get_7_10();

  /**
   * Predicate.P4 only provides four argument fields, so the fifth to seventh are kept here.
   */
  private final Term arg5;
  private final Term arg6;
  private final Term arg7;

  public PRED_gen_get_7(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    this.arg5 = a5;
    this.arg6 = a6;
    this.arg7 = a7;
    this.cont = cont;
  }

  @Override
  public Operation exec(Prolog engine) {
    // All seven registers and cont must be set before dispatch, since every clause reads them from
    // the engine.
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.areg5 = arg5;
    engine.areg6 = arg6;
    engine.areg7 = arg7;
    engine.cont = cont;
    // setB0 records the choice point that a clause's neckCut goes back to, dropping the
    // alternatives left by the dispatch.
    engine.setB0();
    // [] takes clause 1 alone, a list every other clause.
    return engine.switch_on_term(gen_get_7_var, fail_0, fail_0, gen_get_7_1, fail_0, gen_get_7_lis);
  }
}
