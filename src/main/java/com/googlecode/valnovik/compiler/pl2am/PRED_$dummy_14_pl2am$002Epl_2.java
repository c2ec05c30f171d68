/*
 * Entry point of a two-clause predicate. It copies its arguments and continuation into the engine
 * registers and records B0. Then it lets jtry2 run the first clause, keeping the sub operation as
 * the path that later commits to the second clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/* Tries arg1 = arg2 first, then arg2 = var on backtracking. */
final class PRED_$dummy_14_pl2am$002Epl_2 extends Predicate.P2 {
  /**
   * Atom that the second clause unifies with arg2.
   */
  static final SymbolTerm VAR = SymbolTerm.intern("var");

  static final Operation subOp = new PRED_$dummy_14_pl2am$002Epl_2_sub_1();
  static final Operation firstOp = new PRED_$dummy_14_pl2am$002Epl_2_1();
  static final Operation secondOp = new PRED_$dummy_14_pl2am$002Epl_2_2();

  public PRED_$dummy_14_pl2am$002Epl_2(Term a1, Term a2, Operation cont) {
    arg1 = a1; arg2 = a2; this.cont = cont;
  }
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.cont = cont;
    engine.setB0();
    // Both clauses read areg1 and areg2, so those registers must be set before this call.
    return engine.jtry2(firstOp, subOp);
  }
}
