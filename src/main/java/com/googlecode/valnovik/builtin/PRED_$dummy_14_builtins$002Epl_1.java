/*
 * Entry point of a one-argument test on an option list. It loads the register, saves B0 and tries
 * _1 with sub_1 as the alternative. _1 fails once $builtin_member_2 finds ignore_ops(true) in the
 * argument. _2 succeeds without bindings.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_14_builtins$002Epl_1 extends Predicate.P1 {
  /**
   * Interned with arity 1 so it serves as the functor of the one-argument structure built below.
   */
  static final SymbolTerm IGNORE_OPS = SymbolTerm.intern("ignore_ops", 1);
  static final SymbolTerm TRUE = SymbolTerm.intern("true");
  static final Term[] TRUE_ARGS = { PRED_$dummy_14_builtins$002Epl_1.TRUE };
  /**
   * Built once as ignore_ops(true) and shared by every call, since it holds no variables.
   */
  static final StructureTerm IGNORE_OPS_TRUE = new StructureTerm(IGNORE_OPS, TRUE_ARGS);

  static final Operation $dummy_14_builtins$002Epl_1_sub_1 = new PRED_$dummy_14_builtins$002Epl_1_sub_1();
  static final Operation $dummy_14_builtins$002Epl_1_1 = new PRED_$dummy_14_builtins$002Epl_1_1();
  static final Operation $dummy_14_builtins$002Epl_1_2 = new PRED_$dummy_14_builtins$002Epl_1_2();

  public PRED_$dummy_14_builtins$002Epl_1(Term a1, Operation cont) {
    arg1 = a1;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry1($dummy_14_builtins$002Epl_1_1, $dummy_14_builtins$002Epl_1_sub_1);
  }
}
