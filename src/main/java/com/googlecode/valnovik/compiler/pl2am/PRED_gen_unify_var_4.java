/*
 * Entry for gen_unify_var/4, which prepends one instruction term to an instruction list. The third
 * argument is unified with [Instr|fourth]. Instr is unify_void(1) when the first argument is void,
 * unify_var(first) when the second argument is still unbound, and otherwise unify_val(first). The
 * three clause classes share the constant terms held here and read their arguments from the engine
 * registers set in exec.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * gen_unify_var(A1,A2,A3,A4)
 */
final class PRED_gen_unify_var_4 extends Predicate.P4{
  static final SymbolTerm s1 = SymbolTerm.intern("void");
  static final SymbolTerm s2 = SymbolTerm.intern("unify_void", 1);
  static final IntegerTerm si3 = new IntegerTerm(1);
  static final Term s4[] = {
    si3
  };
  /**
   * Prebuilt unify_void(1) term, shared by every call of clause 1.
   */
  static final StructureTerm s5 = new StructureTerm(s2, s4);
  static final SymbolTerm s6 = SymbolTerm.intern("yes");
  static final SymbolTerm s7 = SymbolTerm.intern("unify_var", 1);
  static final SymbolTerm s8 = SymbolTerm.intern("unify_val", 1);

  public Operation exec(Prolog engine) {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.areg4 = arg4;
    engine.cont = cont;
    // setB0 saves the current choice point, which clause 2 reads through B0 so that its cut
    // removes clause 3.
    engine.setB0();
    // Dispatches on the first argument: the first and fourth slots go to the chain trying clauses
    // 1, 2 and 3, and all the others skip clause 1, which can only match void.
    return engine.switch_on_term(gen_unify_var_4_var, gen_unify_var_4_int, gen_unify_var_4_int,
                                 gen_unify_var_4_var, gen_unify_var_4_int, gen_unify_var_4_int);
  }

  public PRED_gen_unify_var_4(Term a1, Term a2, Term a3, Term a4, Operation p5)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    arg4 = a4;
    cont = p5;
  }

  static final Operation gen_unify_var_4_var = new PRED_gen_unify_var_4_var();

  static final Operation gen_unify_var_4_var_1 = new PRED_gen_unify_var_4_var_1();

  static final Operation gen_unify_var_4_var_2 = new PRED_gen_unify_var_4_var_2();

  static final Operation gen_unify_var_4_int = new PRED_gen_unify_var_4_int();

  static final Operation gen_unify_var_4_int_1 = new PRED_gen_unify_var_4_int_1();

  static final Operation gen_unify_var_4_1 = new PRED_gen_unify_var_4_1();

  static final Operation gen_unify_var_4_2 = new PRED_gen_unify_var_4_2();

  static final Operation gen_unify_var_4_3 = new PRED_gen_unify_var_4_3();
}
