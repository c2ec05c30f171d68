package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * generate_sw1(Clauses, Pred, Tag, Label, Table0, Table, Code0, Code): Label is where the switch of
 * Pred goes for the clauses [[ClauseLabel, FirstArg]|...] that an argument of type Tag can match:
 * fail for none, the clause for one, else a try chain or a switch_on_hash, whose code is added.
 */
final
class PRED_generate_sw1_8 extends Predicate.P4 {
  /**
   * The only first argument that clause 1 accepts.
   */
  static final SymbolTerm s1 = SymbolTerm.intern("[]");
  /**
   * The label given when no clause can match.
   */
  static final SymbolTerm s2 = SymbolTerm.intern("fail");
  static final IntegerTerm si4 = new IntegerTerm(0);
  static final SymbolTerm s7 = SymbolTerm.intern("+", 2);
  /** The tag under which only the clauses with a variable first argument are selected. */
  static final SymbolTerm s8 = SymbolTerm.intern("otherwise");
  static final SymbolTerm s9 = SymbolTerm.intern(":", 2);
  /**
   * The switch used when the clauses are picked by hashing the first argument.
   */
  static final SymbolTerm s10 = SymbolTerm.intern("switch_on_hash", 4);
  static final Operation generate_sw1_8_var = new PRED_generate_sw1_8_var();
  static final Operation generate_sw1_8_var_1 = new PRED_generate_sw1_8_var_1();
  static final Operation generate_sw1_8_var_2 = new PRED_generate_sw1_8_var_2();
  static final Operation generate_sw1_8_var_3 = new PRED_generate_sw1_8_var_3();
  static final Operation generate_sw1_8_int = new PRED_generate_sw1_8_int();
  static final Operation generate_sw1_8_int_1 = new PRED_generate_sw1_8_int_1();
  static final Operation generate_sw1_8_con = new PRED_generate_sw1_8_con();
  static final Operation generate_sw1_8_con_1 = new PRED_generate_sw1_8_con_1();
  static final Operation generate_sw1_8_con_2 = new PRED_generate_sw1_8_con_2();
  static final Operation generate_sw1_8_lis = new PRED_generate_sw1_8_lis();
  static final Operation generate_sw1_8_lis_1 = new PRED_generate_sw1_8_lis_1();
  static final Operation generate_sw1_8_lis_2 = new PRED_generate_sw1_8_lis_2();
  static final Operation generate_sw1_8_1 = new PRED_generate_sw1_8_1();
  static final Operation generate_sw1_8_2 = new PRED_generate_sw1_8_2();
  static final Operation generate_sw1_8_3 = new PRED_generate_sw1_8_3();
  static final Operation generate_sw1_8_4 = new PRED_generate_sw1_8_4();
  /**
   * Arguments 5 to 8 are kept here; the base class holds only the first four.
   */
  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public PRED_generate_sw1_8(Term a1, Term a2, Term a3,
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
    // The clause operations read their arguments from the engine registers, not from this object.
    engine.areg1 = arg1; engine.areg2 = arg2; engine.areg3 = arg3;
    engine.areg4 = arg4; engine.areg5 = arg5; engine.areg6 = arg6;
    engine.areg7 = arg7; engine.areg8 = arg8;
    engine.cont = cont;
    // Records the current choice point, so that a clause's neckCut removes only the alternatives
    // of this call.
    engine.setB0();
    // Clause 1 needs [] and clause 2 a list; integers, floats and structures take only 3 and 4.
    return engine.switch_on_term(generate_sw1_8_var, generate_sw1_8_int, generate_sw1_8_int,
        generate_sw1_8_con, generate_sw1_8_int, generate_sw1_8_lis);
  }
}
