/*
 * Serves as the entry point for generate_sw2_8 with eight arguments. The constructor stores the
 * arguments and continuation, and exec copies them into the engine's argument registers before any
 * clause runs. Clause generate_sw2_8_1 is tried first under a choice point whose alternative is
 * generate_sw2_8_sub_1. The interned symbols here are read by the clause classes.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final
class PRED_generate_sw2_8 extends Predicate.P4 {
  /**
   * The functors ','/2, '+'/2 and ':'/2 and the atom [] are interned once. Clause 2 matches and
   * builds all four, and clause 1 builds ','/2.
   */
  static final SymbolTerm s1 = SymbolTerm.intern(",", 2);
  static final SymbolTerm s2 = SymbolTerm.intern("+", 2);
  static final SymbolTerm s3 = SymbolTerm.intern(":", 2);
  static final SymbolTerm s4 = SymbolTerm.intern("[]");
  static final Operation generate_sw2_8_sub_1 = new PRED_generate_sw2_8_sub_1();
  static final Operation generate_sw2_8_1 = new PRED_generate_sw2_8_1();
  static final Operation generate_sw2_8_2 = new PRED_generate_sw2_8_2();
  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public PRED_generate_sw2_8(Term a1, Term a2, Term a3,
                Term a4, Term a5, Term a6,
                Term a7, Term a8, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    arg5 = a5;
    arg6 = a6;
    arg7 = a7;
    arg8 = a8;
    this.cont = cont;
  }

  @Override
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1; engine.areg2 = arg2; engine.areg3 = arg3;
    engine.areg4 = arg4; engine.areg5 = arg5; engine.areg6 = arg6;
    engine.areg7 = arg7; engine.areg8 = arg8;
    engine.cont = cont;
    // setB0 records the choice point that is current before jtry8 pushes a new one, so a later cut
    // inside clause 1 also removes this predicate's remaining alternatives.
    engine.setB0();
    return engine.jtry8(generate_sw2_8_1, generate_sw2_8_sub_1);
  }
}
