/*
 * Entry point of a three-argument predicate over a hash table in the second argument and a key in
 * the first. It loads the registers, saves B0 and tries _1 with sub_1 as the alternative. _1
 * succeeds and cuts when the key is already present. _2 stores the key with the value it reads
 * under the atom var.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_10_builtins$002Epl_3 extends Predicate.P3 {
  /**
   * Key that _2 reads to get the value it stores for a new key.
   */
  static final SymbolTerm VAR = SymbolTerm.intern("var");

  static final Operation $dummy_10_builtins$002Epl_3_sub_1 = new PRED_$dummy_10_builtins$002Epl_3_sub_1();
  static final Operation $dummy_10_builtins$002Epl_3_1 = new PRED_$dummy_10_builtins$002Epl_3_1();
  static final Operation $dummy_10_builtins$002Epl_3_2 = new PRED_$dummy_10_builtins$002Epl_3_2();

  public PRED_$dummy_10_builtins$002Epl_3(Term a1, Term a2, Term a3, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    this.cont = cont;
  }

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;
    engine.setB0();
    return engine.jtry3($dummy_10_builtins$002Epl_3_1, $dummy_10_builtins$002Epl_3_sub_1);
  }
}
