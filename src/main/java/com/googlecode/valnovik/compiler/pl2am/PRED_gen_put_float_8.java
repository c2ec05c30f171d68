/*
 * Entry for gen_put_float/8: it copies its eight arguments into engine registers, marks the cut
 * barrier and tries gen_put_float_8_1 first, with gen_put_float_8_sub_1 as the alternative on
 * failure. exec fills the registers before any clause runs.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_gen_put_float_8 extends Predicate.P4 {
  // basic data
  static final SymbolTerm YES = SymbolTerm.intern("yes");
  /**
   * Interned once when the class loads and shared by all calls, like the operation singletons
   * below.
   */
  static final SymbolTerm PUT_FLOAT = SymbolTerm.intern("put_float", 2);

  // predicates
  static final Operation gen_put_float_8_sub_1 = new PRED_gen_put_float_8_sub_1();
  static final Operation gen_put_float_8_1 = new PRED_gen_put_float_8_1();
  static final Operation gen_put_float_8_2 = new PRED_gen_put_float_8_2();

  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public
  PRED_gen_put_float_8(Term a1, Term a2, Term a3, Term a4,
		       Term a5, Term a6, Term a7, Term a8,
		       Operation cont) {
    this.arg1 = a1;
    this.arg2 = a2;
    this.arg3 = a3;
    this.arg4 = a4;
    this.arg5 = a5;
    this.arg6 = a6;
    this.arg7 = a7;
    this.arg8 = a8;
    this.cont = cont;
  }

  public
  Operation exec(Prolog engine) {
    engine.areg1 = this.arg1;
    engine.areg2 = this.arg2;
    engine.areg3 = this.arg3;
    engine.areg4 = this.arg4;
    engine.areg5 = this.arg5;
    engine.areg6 = this.arg6;
    engine.areg7 = this.arg7;
    engine.areg8 = this.arg8;
    engine.cont = this.cont;

    // Set after the registers are filled and before jtry8, so a cut in a clause returns to the
    // choice point state from before the clause choice.
    engine.setB0();

    return engine.jtry8(gen_put_float_8_1, gen_put_float_8_sub_1);
  }
}
