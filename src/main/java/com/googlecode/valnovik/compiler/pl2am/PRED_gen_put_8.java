package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * gen_put(Term, Reg, Vars0, Vars, Info0, Info, Code, Tail): Reg is the register that holds Term in
 * the clause. Vars is the clause's register state [A, P, Y, Alloc], Info the predicate's constant
 * state [N, Table, Decls]; constants go to static registers declared through Info, and only
 * what is built at run time goes to Code. Clauses: a variable with a register (1), a new variable
 * (2), an integer (3), a float (4), an atom (5), a ground list (6), a ground compound (7), a list
 * (8), a compound (9).
 */
final class PRED_gen_put_8 extends Predicate.P4 {
  /**
   * Marks an entry of a variable that has no register.
   */
  static final SymbolTerm s1 = SymbolTerm.intern("void");
  static final SymbolTerm s2 = SymbolTerm.intern("put_var", 1);
  static final SymbolTerm s3 = SymbolTerm.intern("int");
  static final SymbolTerm s4 = SymbolTerm.intern("flo");
  static final SymbolTerm s5 = SymbolTerm.intern("con");
  static final SymbolTerm s6 = SymbolTerm.intern("[]");
  /**
   * Key Const:Kind for a static register: the integer 3 gives 3:int, and the float 3.0 gives
   * 3.0:flo, a register of its own.
   */
  static final SymbolTerm s12 = SymbolTerm.intern(":", 2);
  /**
   * The same atom as s5.
   */
  static final SymbolTerm s15 = s5;
  static final SymbolTerm s16 = SymbolTerm.intern("lis");
  static final SymbolTerm s17 = SymbolTerm.intern("/", 2);
  static final SymbolTerm s18 = SymbolTerm.intern("arr");
  static final SymbolTerm s19 = SymbolTerm.intern("str");
  /**
   * The flag that clause 2 passes to assign_reg.
   */
  static final SymbolTerm s20 = SymbolTerm.intern("yes");
  static final SymbolTerm s21 = SymbolTerm.intern("put_list", 3);
  static final SymbolTerm s22 = SymbolTerm.intern("put_str_args", 2);
  static final SymbolTerm s23 = SymbolTerm.intern("put_str", 3);

  /**
   * sub_1 to sub_8 step through clauses 2 to 9 in order after jtry8.
   */
  static final Operation gen_put_8_sub_1 = new PRED_gen_put_8_sub_1();
  static final Operation gen_put_8_sub_2 = new PRED_gen_put_8_sub_2();
  static final Operation gen_put_8_sub_3 = new PRED_gen_put_8_sub_3();
  static final Operation gen_put_8_sub_4 = new PRED_gen_put_8_sub_4();
  static final Operation gen_put_8_sub_5 = new PRED_gen_put_8_sub_5();
  static final Operation gen_put_8_sub_6 = new PRED_gen_put_8_sub_6();
  static final Operation gen_put_8_sub_7 = new PRED_gen_put_8_sub_7();
  static final Operation gen_put_8_sub_8 = new PRED_gen_put_8_sub_8();
  static final Operation gen_put_8_1 = new PRED_gen_put_8_1();
  static final Operation gen_put_8_2 = new PRED_gen_put_8_2();
  /** Clauses 3 to 5 differ only in the kind of constant they accept. */
  static final Operation gen_put_8_3 = new PRED_gen_put_8_3(s3);
  static final Operation gen_put_8_4 = new PRED_gen_put_8_3(s4);
  static final Operation gen_put_8_5 = new PRED_gen_put_8_3(s5);
  static final Operation gen_put_8_6 = new PRED_gen_put_8_6();
  static final Operation gen_put_8_7 = new PRED_gen_put_8_7();
  static final Operation gen_put_8_8 = new PRED_gen_put_8_8();
  static final Operation gen_put_8_9 = new PRED_gen_put_8_9();

  /**
   * Predicate.P4 holds four arguments, so the other four are kept here.
   */
  private final Term arg5;
  private final Term arg6;
  private final Term arg7;
  private final Term arg8;

  public PRED_gen_put_8(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Term a7, Term a8, Operation cont) {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    this.arg5 = a5;
    this.arg6 = a6;
    this.arg7 = a7;
    this.arg8 = a8;
    this.cont = cont;
  }

  @Override
  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.areg5 = arg5;
    engine.areg6 = arg6;
    engine.areg7 = arg7;
    engine.areg8 = arg8;
    engine.cont = cont;
    // Every clause tests its own kind of term and cuts back to this B0.
    engine.setB0();
    // Clause 1 first, with sub_1 as the alternative; every clause neckCuts after its own test.
    return engine.jtry8(gen_put_8_1, gen_put_8_sub_1);
  }
}
