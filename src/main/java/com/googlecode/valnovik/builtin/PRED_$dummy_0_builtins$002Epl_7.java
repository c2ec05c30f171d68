/*
 * Entry point of a seven-argument predicate that chooses between two goal branches. It copies its
 * arguments into the engine's argument registers and records the current choicepoint level as B0.
 * It then tries the _1 operation, with sub_1 as the alternative. _1 cuts back to that B0 once its
 * first goal succeeds, which drops the choicepoint created here.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_0_builtins$002Epl_7 extends Predicate.P4 {
  /**
   * Atom that _1 passes as the third argument of the first goal's call, in place of the caller's
   * fifth argument.
   */
  static final SymbolTerm NO = SymbolTerm.intern("no");

  static final Operation $dummy_0_builtins$002Epl_7_sub_1 = new PRED_$dummy_0_builtins$002Epl_7_sub_1();
  static final Operation $dummy_0_builtins$002Epl_7_1 = new PRED_$dummy_0_builtins$002Epl_7_1();
  static final Operation $dummy_0_builtins$002Epl_7_2 = new PRED_$dummy_0_builtins$002Epl_7_2();

  private final Term arg5;
  private final Term arg6;
  private final Term arg7;

  public PRED_$dummy_0_builtins$002Epl_7(Term a1, Term a2, Term a3,Term a4, Term a5, Term a6, Term a7, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    arg5 = a5;
    arg6 = a6;
    arg7 = a7;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.areg5 = arg5;
    engine.areg6 = arg6;
    engine.areg7 = arg7;
    engine.cont = cont;
    // setB0 runs before jtry7, so the B0 that _1 captures is the level from before this
    // predicate's own choicepoint. Cutting to it therefore removes that choicepoint.
    engine.setB0();
    return engine.jtry7($dummy_0_builtins$002Epl_7_1, $dummy_0_builtins$002Epl_7_sub_1);
  }
}
