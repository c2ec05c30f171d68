/*
 * Entry point of a two-clause test predicate. It loads three registers and the continuation,
 * records B0, and uses jtry3 to try the first clause. The sub operation keeps the second clause as
 * the only fallback.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/* Tries the first clause, then the second on backtracking. */
final class PRED_$dummy_17_pl2am$002Epl_3 extends Predicate.P3 {
  /**
   * Binary ':' functor used by the second clause to build arg2:arg3.
   */
  static final SymbolTerm COLON = SymbolTerm.intern(":", 2);

  static final Operation subOp = new PRED_$dummy_17_pl2am$002Epl_3_sub_1();
  static final Operation firstOp = new PRED_$dummy_17_pl2am$002Epl_3_1();
  static final Operation secondOp = new PRED_$dummy_17_pl2am$002Epl_3_2();

  public PRED_$dummy_17_pl2am$002Epl_3(Term a1, Term a2, Term a3, Operation cont) {
    arg1 = a1; arg2 = a2; arg3 = a3; this.cont = cont;
  }
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry3(firstOp, subOp);
  }
}
