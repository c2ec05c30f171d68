/*
 * Entry point of a two-clause test predicate. The first clause looks for a stored
 * Module:dynamic_predicates(arg1,arg2) with body arg3. If it finds one, it cuts and fails. If none
 * is found, the second clause succeeds. setB0 records the point the first clause cuts back to.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/* Tries the first clause, then the second on backtracking. */
final class PRED_$dummy_18_pl2am$002Epl_3 extends Predicate.P3 {
  static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
  static final SymbolTerm MODULE = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  /**
   * Functor of arity 2 wrapped as Module:dynamic_predicates(arg1,arg2).
   */
  static final SymbolTerm DYNAMIC_PREDICATES = SymbolTerm.intern("dynamic_predicates", 2);

  static final Operation subOp = new PRED_$dummy_18_pl2am$002Epl_3_sub_1();
  static final Operation firstOp = new PRED_$dummy_18_pl2am$002Epl_3_1();
  static final Operation secondOp = new PRED_$dummy_18_pl2am$002Epl_3_2();

  public PRED_$dummy_18_pl2am$002Epl_3(Term a1, Term a2, Term a3, Operation cont) {
    arg1 = a1; arg2 = a2; arg3 = a3; this.cont = cont;
  }
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;
    engine.setB0();
    // The cut in the first clause removes the alternative pushed here, so a found clause means the
    // whole call fails.
    return engine.jtry3(firstOp, subOp);
  }
}
