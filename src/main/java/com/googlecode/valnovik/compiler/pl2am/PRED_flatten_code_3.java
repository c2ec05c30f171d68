/*
 * Defines a three-argument predicate that flattens a list into a difference list Out/Tail. An
 * element A:B (a ':'/2 term) emits A:[] and then goes on with B; a nested list is spliced in, []
 * adds nothing, and any other term is emitted as one item. For example, [a, (b:c)] gives Out =
 * [a:[], b:[], c|Tail]. The top operation dispatches on the first argument to a chain of clause
 * operations. Those operations pass arguments to each other through the engine's areg1..areg3 and
 * cont.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_flatten_code_3 extends Predicate.P3 {
  static final SymbolTerm NIL = SymbolTerm.intern("[]");
  /**
   * Functor ':'/2. It is matched on list elements and also used to build the A:[] items in the
   * output.
   */
  static final SymbolTerm CONS = SymbolTerm.intern(":", 2);
  /**
   * These operations keep no state of their own and read their arguments from engine registers, so
   * one shared instance serves every call.
   */
  static final Operation flatten_code_3_top = new PRED_flatten_code_3_top();
  static final Operation flatten_code_3_var = new PRED_flatten_code_3_var();
  static final Operation flatten_code_3_var_1 = new PRED_flatten_code_3_var_1();
  static final Operation flatten_code_3_var_2 = new PRED_flatten_code_3_var_2();
  static final Operation flatten_code_3_var_3 = new PRED_flatten_code_3_var_3();
  static final Operation flatten_code_3_con = new PRED_flatten_code_3_con();
  static final Operation flatten_code_3_con_1 = new PRED_flatten_code_3_con_1();
  static final Operation flatten_code_3_lis = new PRED_flatten_code_3_lis();
  static final Operation flatten_code_3_lis_1 = new PRED_flatten_code_3_lis_1();
  static final Operation flatten_code_3_lis_2 = new PRED_flatten_code_3_lis_2();
  static final Operation flatten_code_3_1 = new PRED_flatten_code_3_1();
  static final Operation flatten_code_3_2 = new PRED_flatten_code_3_2();
  static final Operation flatten_code_3_3 = new PRED_flatten_code_3_3();
  static final Operation flatten_code_3_4 = new PRED_flatten_code_3_4();

  /**
   * Captures a call so it can run later as a continuation; clause 3 uses this for its second
   * recursive step.
   */
  public PRED_flatten_code_3(Term a1, Term a2, Term a3, Operation cont) {
    this.arg1 = a1;
    this.arg2 = a2;
    this.arg3 = a3;
    this.cont = cont;
  }

  @Override
  public Operation exec(Prolog engine) {
    // Loads the saved arguments into the registers that the clause operations read, then jumps to
    // the dispatcher.
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;
    return flatten_code_3_top;
  }
}
