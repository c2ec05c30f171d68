/*
 * Entry point of conj_to_list/2. The constructor keeps the two arguments and the continuation.
 * exec copies them into engine registers and jumps to the shared top operation, from which the
 * clause operations run.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

/**
 * conj_to_list(Conj, List): the goals of a conjunction as a list, e.g. (a,(b,c)) gives [a,b,c].
 */
final class PRED_conj_to_list_2 extends Predicate.P2
{
  /**
   * The [] that closes each list built; PRED_conj_to_list_2_1 uses it for [A].
   */
  static final SymbolTerm s9 = SymbolTerm.intern("[]");
  /**
   * The ','/2 functor, interned once for the clause operations.
   */
  static final SymbolTerm s17 = SymbolTerm.intern(",", 2);
  /**
   * Stateless operations, one instance each, shared by every call.
   */
  static final Operation conj_to_list_2_top = new PRED_conj_to_list_2_top();
  static final Operation conj_to_list_2_var = new PRED_conj_to_list_2_var();
  static final Operation conj_to_list_2_var_1 = new PRED_conj_to_list_2_var_1();
  static final Operation conj_to_list_2_var_2 = new PRED_conj_to_list_2_var_2();
  static final Operation conj_to_list_2_var_3 = new PRED_conj_to_list_2_var_3();
  static final Operation conj_to_list_2_int = new PRED_conj_to_list_2_int();
  static final Operation conj_to_list_2_int_1 = new PRED_conj_to_list_2_int_1();
  static final Operation conj_to_list_2_1 = new PRED_conj_to_list_2_1();
  static final Operation conj_to_list_2_2 = new PRED_conj_to_list_2_2();
  static final Operation conj_to_list_2_3 = new PRED_conj_to_list_2_3();
  static final Operation conj_to_list_2_4 = new PRED_conj_to_list_2_4();

  public PRED_conj_to_list_2(Term a1, Term a2, Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    this.cont = cont;
  }

  @Override public Operation exec(Prolog engine)
    {
      // The clause operations read their arguments from these registers rather than from fields,
      // so the registers must be set before the jump.
      engine.areg1 = arg1;
      engine.areg2 = arg2;
      engine.cont = cont;
      return conj_to_list_2_top;
    }
}
