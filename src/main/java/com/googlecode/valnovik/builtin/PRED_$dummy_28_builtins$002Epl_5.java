/*
 * Entry point for a five-argument predicate that chooses between type_error and
 * instantiation_error terms. It is called from the domain-error fallback. exec fills registers 1
 * to 5 and the continuation, saves the current choice point via setB0, and runs clause _1 through
 * jtry5, with sub_1 as the route to clause _2.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final 
class PRED_$dummy_28_builtins$002Epl_5 extends Predicate.P4
{
  /**
   * Holds the fifth argument; arg1 to arg4 and cont are inherited from Predicate.P4.
   */
  private final Term arg5;

  static final SymbolTerm s1 = SymbolTerm.intern("type_error", 4);
  static final SymbolTerm s2 = SymbolTerm.intern("instantiation_error", 2);
  static final Operation $dummy_28_builtins$002Epl_5_sub_1 = new PRED_$dummy_28_builtins$002Epl_5_sub_1();
  static final Operation $dummy_28_builtins$002Epl_5_1 = new PRED_$dummy_28_builtins$002Epl_5_1();
  static final Operation $dummy_28_builtins$002Epl_5_2 = new PRED_$dummy_28_builtins$002Epl_5_2();

  public PRED_$dummy_28_builtins$002Epl_5(Term arg1, Term arg2, Term arg3, Term arg4, Term arg5, Operation cont)
    {
      this.arg1 = arg1; this.arg2 = arg2; this.arg3 = arg3; this.arg4 = arg4; this.arg5 = arg5; this.cont = cont;
    }

  public Operation exec(Prolog engine)
    {
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.areg3 = arg3;
      engine.areg4 = arg4;
      engine.areg5 = arg5;
      engine.cont  = cont;

      // B0 is set before jtry5 so that clause _1 cuts back to this call's choice point.
      engine.setB0();
      return engine.jtry5($dummy_28_builtins$002Epl_5_1, $dummy_28_builtins$002Epl_5_sub_1);
    }
}
