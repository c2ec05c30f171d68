/*
 * Entry point for a six-argument check that produces a domain_error term, or else falls back to a
 * type or instantiation error. exec loads arg1 to arg6 and the continuation into registers and
 * saves the choice point with setB0. It then starts clause _1 via jtry6, with sub_1 leading to
 * clause _2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_27_builtins$002Epl_6 extends Predicate.P4
{
  /**
   * arg5 and arg6 are kept here; the first four arguments and cont come from Predicate.P4.
   */
  private final Term arg5;
  private final Term arg6;

  static final SymbolTerm s1 = SymbolTerm.intern("domain_error", 4);
  static final Operation $dummy_27_builtins$002Epl_6_sub_1 = new PRED_$dummy_27_builtins$002Epl_6_sub_1();
  static final Operation $dummy_27_builtins$002Epl_6_1 = new PRED_$dummy_27_builtins$002Epl_6_1();
  static final Operation $dummy_27_builtins$002Epl_6_2 = new PRED_$dummy_27_builtins$002Epl_6_2();

  public PRED_$dummy_27_builtins$002Epl_6(Term arg1, Term arg2, Term arg3, Term arg4, Term arg5, Term arg6, Operation cont)
    {
      this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4; this.arg5 = arg5; this.arg6 = arg6; this.cont = cont;
    }

  public Operation exec(Prolog engine)
    {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.areg3 = arg3;
      engine.areg4 = arg4;
      engine.areg5 = arg5;
      engine.areg6 = arg6;
      engine.cont  = cont;

      engine.setB0();
      return engine.jtry6($dummy_27_builtins$002Epl_6_1, $dummy_27_builtins$002Epl_6_sub_1);
    }
}
