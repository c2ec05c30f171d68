/*
 * Entry point of a two-clause predicate over four arguments. It loads the four registers and the
 * continuation, records B0 for the cut in the first clause, and starts the first clause with
 * jtry4. The sub operation is kept to run the second clause on backtracking.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/* Tries the first clause, then the second on backtracking. */
final class PRED_$dummy_15_pl2am$002Epl_4 extends Predicate.P4 {
  /**
   * Binary ':' functor; the first clause builds arg2:arg4 with it.
   */
  static final SymbolTerm COLON = SymbolTerm.intern(":", 2);

  static final Operation subOp = new PRED_$dummy_15_pl2am$002Epl_4_sub_1();
  static final Operation firstOp = new PRED_$dummy_15_pl2am$002Epl_4_1();
  static final Operation secondOp = new PRED_$dummy_15_pl2am$002Epl_4_2();

  public PRED_$dummy_15_pl2am$002Epl_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
    arg1 = a1; arg2 = a2; arg3 = a3; arg4 = a4; this.cont = cont;
  }
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.cont = cont;
    // The first clause reads B0 to cut back to, so it must be recorded before jtry4 pushes this
    // call's alternative.
    engine.setB0();
    return engine.jtry4(firstOp, subOp);
  }
}
