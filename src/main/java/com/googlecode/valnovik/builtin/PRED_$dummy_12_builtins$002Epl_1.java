/*
 * Entry point of a one-argument negation test. It loads the register, saves B0 and tries _1 with
 * sub_1 as the alternative. _1 fails outright if $parse_tokens_is_post_in_op_1 succeeds on the
 * argument. _2 succeeds without binding anything.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_12_builtins$002Epl_1 extends Predicate.P1 {

  static final Operation $dummy_12_builtins$002Epl_1_sub_1 = new PRED_$dummy_12_builtins$002Epl_1_sub_1();
  static final Operation $dummy_12_builtins$002Epl_1_1 = new PRED_$dummy_12_builtins$002Epl_1_1();
  static final Operation $dummy_12_builtins$002Epl_1_2 = new PRED_$dummy_12_builtins$002Epl_1_2();

  public PRED_$dummy_12_builtins$002Epl_1(Term a1, Operation cont) {
    arg1 = a1;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry1($dummy_12_builtins$002Epl_1_1, $dummy_12_builtins$002Epl_1_sub_1);
  }
}
