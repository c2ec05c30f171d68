package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * optimize_rc(Code0, Head, Code, Acc): Code is Code0 with each execute(G) of the clause's own
 * predicate (G has the continuation as one more argument) turned into setting the engine's
 * registers, set(R, ea(I)) and set(C, econt), and goto(F/A+top), a jump back to the predicate's
 * top; rc(F, A) is then recorded by assert_copts.
 */
final class PRED_optimize_rc_4 extends Predicate.P4
{
  /**
   * The first clause requires both Code0 and Code to be [].
   */
  final static SymbolTerm s1 = SymbolTerm.intern("[]");
  /**
   * The instruction searched for and replaced when it calls the clause's own predicate.
   */
  final static SymbolTerm s2 = SymbolTerm.intern("execute", 1);
  final static IntegerTerm si3 = new IntegerTerm(1);
  /**
   * The fact recorded once a self call is replaced.
   */
  final static SymbolTerm s4 = SymbolTerm.intern("rc", 2);
  /**
   * ea and econt name the sources in the set instructions that replace a self call.
   */
  final static SymbolTerm s5 = SymbolTerm.intern("ea");
  final static SymbolTerm s6 = SymbolTerm.intern("econt");
  final static ListTerm s7 = new ListTerm(s6, s1);
  final static SymbolTerm s8 = SymbolTerm.intern("goto", 1);
  final static SymbolTerm s9 = SymbolTerm.intern("+", 2);
  final static SymbolTerm s10 = SymbolTerm.intern("/", 2);
  final static SymbolTerm s11 = SymbolTerm.intern("top");

  final static Operation fail_0 = Failure.FAIL_0;
  final static Operation optimize_rc_4_top = new PRED_optimize_rc_4_top();
  final static Operation optimize_rc_4_var = new PRED_optimize_rc_4_var();
  final static Operation optimize_rc_4_var_1 = new PRED_optimize_rc_4_var_1();
  final static Operation optimize_rc_4_var_2 = new PRED_optimize_rc_4_var_2();
  final static Operation optimize_rc_4_lis = new PRED_optimize_rc_4_lis();
  final static Operation optimize_rc_4_lis_1 = new PRED_optimize_rc_4_lis_1();
  final static Operation optimize_rc_4_1 = new PRED_optimize_rc_4_1();
  final static Operation optimize_rc_4_2 = new PRED_optimize_rc_4_2();
  final static Operation optimize_rc_4_3 = new PRED_optimize_rc_4_3();

  public PRED_optimize_rc_4(Term a1, Term a2, Term a3, Term a4, Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    this.cont = cont;
  }

  /**
   * No setB0 here. optimize_rc_4_top is entered with the arguments already in the engine
   * registers.
   */
  final public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.cont = cont;
    return optimize_rc_4_top;
  }
}
