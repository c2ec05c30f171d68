/*
 * Entry point of a two-clause predicate that gathers answers from two sources. The first clause
 * looks up stored Module:meta_predicates facts through clause/2. Once those are exhausted, the
 * second clause asks builtin_local_predicates/3. The first clause's choice point stays open while
 * clause/2 yields matches.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/* Tries the first clause, then the second on backtracking. */
final class PRED_$dummy_16_pl2am$002Epl_4 extends Predicate.P4 {
  static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
  /**
   * Module atom that qualifies the lookup in the first clause.
   */
  static final SymbolTerm MODULE = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
  /**
   * Functor of arity 3 wrapped as Module:meta_predicates(arg1,arg2,arg3).
   */
  static final SymbolTerm META_PREDICATES = SymbolTerm.intern("meta_predicates", 3);

  static final Operation subOp = new PRED_$dummy_16_pl2am$002Epl_4_sub_1();
  static final Operation firstOp = new PRED_$dummy_16_pl2am$002Epl_4_1();
  static final Operation secondOp = new PRED_$dummy_16_pl2am$002Epl_4_2();

  public PRED_$dummy_16_pl2am$002Epl_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
    arg1 = a1; arg2 = a2; arg3 = a3; arg4 = a4; this.cont = cont;
  }
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry4(firstOp, subOp);
  }
}
