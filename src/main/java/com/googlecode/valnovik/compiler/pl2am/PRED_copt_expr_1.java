/*
 * Entry point for copt_expr/1, which accepts six symbols and rc(_,_). The constructor stores the
 * argument and continuation. exec loads them into the engine registers and dispatches on the
 * argument's kind. A symbol is looked up in the con table and jumps straight to its clause. The
 * rc(_,_) case goes directly to clause five, and an unbound argument runs through the _var chain,
 * which tries the clauses in order.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.HashMap;

final class PRED_copt_expr_1 extends Predicate.P1
{
  static final SymbolTerm ED = SymbolTerm.intern("ed");
  static final SymbolTerm AC = SymbolTerm.intern("ac");
  static final SymbolTerm IE = SymbolTerm.intern("ie");
  static final SymbolTerm RC = SymbolTerm.intern("rc");
  /**
   * rc with arity 2, which is kept apart from the plain symbol RC. So rc goes to clause four, and
   * rc(a,b) goes to clause five.
   */
  static final SymbolTerm RC_2 = SymbolTerm.intern("rc",2);
  static final SymbolTerm IDX = SymbolTerm.intern("idx");
  static final SymbolTerm CLO = SymbolTerm.intern("clo");

  static final Operation fail_0 = Failure.FAIL_0;
  static final Operation copt_expr_1_var = new PRED_copt_expr_1_var();
  static final Operation copt_expr_1_con = new PRED_copt_expr_1_con();
  static final Operation copt_expr_1_var_1 = new PRED_copt_expr_1_var_1();
  static final Operation copt_expr_1_var_2 = new PRED_copt_expr_1_var_2();
  static final Operation copt_expr_1_var_3 = new PRED_copt_expr_1_var_3();
  static final Operation copt_expr_1_var_4 = new PRED_copt_expr_1_var_4();
  static final Operation copt_expr_1_var_5 = new PRED_copt_expr_1_var_5();
  static final Operation copt_expr_1_var_6 = new PRED_copt_expr_1_var_6();
  static final Operation copt_expr_1_1 = new PRED_copt_expr_1_1();
  static final Operation copt_expr_1_2 = new PRED_copt_expr_1_2();
  static final Operation copt_expr_1_3 = new PRED_copt_expr_1_3();
  static final Operation copt_expr_1_4 = new PRED_copt_expr_1_4();
  static final Operation copt_expr_1_5 = new PRED_copt_expr_1_5();
  static final Operation copt_expr_1_6 = new PRED_copt_expr_1_6();
  static final Operation copt_expr_1_7 = new PRED_copt_expr_1_7();

  /**
   * Maps each of the six symbols to its clause. rc(_,_) is absent because it is reached through
   * the structure slot of the dispatch instead.
   */
  static final HashMap<Term, Operation> con = new HashMap<>(6);

  static {
    con.put(ED, copt_expr_1_1);
    con.put(AC, copt_expr_1_2);
    con.put(IE, copt_expr_1_3);
    con.put(RC, copt_expr_1_4);
    con.put(IDX, copt_expr_1_6);
    con.put(CLO, copt_expr_1_7);
  }

  public PRED_copt_expr_1 (Term a1, Operation p)
  { arg1 = a1; cont = p; }

  /* copt_expr(ed).
   * copt_expr(ac).
   * copt_expr(ie).
   * copt_expr(rc).
   * copt_expr(rc(_,_)).
   * copt_expr(idx).
   * copt_expr(clo).
   */
  @Override public Operation exec(Prolog engine)
    {
      Operation n = null;
      engine.areg1 = arg1;
      engine.cont = cont;
      engine.setB0();
      // The slot given copt_expr_1_con does the hash lookup, and the one given copt_expr_1_5 runs
      // the rc(_,_) clause. The slots given fail_0 fail at once. Example: idx leads to
      // copt_expr_1_6.
      n = engine.switch_on_term(copt_expr_1_var, fail_0, fail_0, copt_expr_1_con, copt_expr_1_5, fail_0);
      return n;
    }
}
