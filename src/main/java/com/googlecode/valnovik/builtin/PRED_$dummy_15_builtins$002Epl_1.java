/*
 * Entry point of a one-argument predicate that loads its argument into the first register and
 * saves the current choicepoint level as B0. It then tries its _1 operation, with sub_1 as the
 * alternative. The ignore_ops(true) term is built once as a static constant rather than on each
 * call.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_15_builtins$002Epl_1 extends Predicate.P1 {
  /**
   * Interned with arity 1 because it is the functor of the one-argument structure IGNORE_OPS_TRUE.
   */
  static final SymbolTerm IGNORE_OPS = SymbolTerm.intern("ignore_ops", 1);
  static final SymbolTerm TRUE = SymbolTerm.intern("true");
  static final Term[] TRUE_ARGS = { PRED_$dummy_15_builtins$002Epl_1.TRUE };
  /**
   * The structure holds only atoms, so one shared instance serves every call.
   */
  static final StructureTerm IGNORE_OPS_TRUE = new StructureTerm(IGNORE_OPS, TRUE_ARGS);

  static final Operation $dummy_15_builtins$002Epl_1_sub_1 = new PRED_$dummy_15_builtins$002Epl_1_sub_1();
  static final Operation $dummy_15_builtins$002Epl_1_1 = new PRED_$dummy_15_builtins$002Epl_1_1();
  static final Operation $dummy_15_builtins$002Epl_1_2 = new PRED_$dummy_15_builtins$002Epl_1_2();

  public PRED_$dummy_15_builtins$002Epl_1(Term a1, Operation cont) {
    arg1 = a1;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    // setB0 comes before jtry1, so B0 refers to the level from before the choicepoint that jtry1
    // creates.
    engine.cont = cont;
    engine.setB0();
    return engine.jtry1($dummy_15_builtins$002Epl_1_1, $dummy_15_builtins$002Epl_1_sub_1);
  }
}
