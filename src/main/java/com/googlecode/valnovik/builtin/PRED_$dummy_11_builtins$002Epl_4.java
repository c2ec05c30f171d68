/*
 * Entry point of a four-argument lookup-or-insert on the hash table in the third argument, keyed
 * by the first argument. It loads the registers, saves B0 and tries _1 with sub_1 as the
 * alternative. _1 handles a key that is present by comparing its stored value with the second
 * argument. _2 stores the second argument when it is an unbound variable.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_11_builtins$002Epl_4 extends Predicate.P4 {

  static final Operation $dummy_11_builtins$002Epl_4_sub_1 = new PRED_$dummy_11_builtins$002Epl_4_sub_1();
  static final Operation $dummy_11_builtins$002Epl_4_1 = new PRED_$dummy_11_builtins$002Epl_4_1();
  static final Operation $dummy_11_builtins$002Epl_4_2 = new PRED_$dummy_11_builtins$002Epl_4_2();

  public PRED_$dummy_11_builtins$002Epl_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry4($dummy_11_builtins$002Epl_4_1, $dummy_11_builtins$002Epl_4_sub_1);
  }
}
