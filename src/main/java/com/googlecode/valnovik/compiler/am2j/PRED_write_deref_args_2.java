/*
 * Defines the entry object of write_deref_args/2, together with the constants and clause
 * operations that its other files share. A caller builds one from two arguments and a
 * continuation. exec copies these into the engine's argument registers and continuation, then
 * jumps to the top operation, which dispatches on the first argument. The clause and choice-point
 * operations are single shared instances, because all per-call state lives in the engine's
 * registers.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Failure;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_write_deref_args_2 extends Predicate.P2
{
  /**
   * Functor deref/2, used by the last clause to build the deref(C, C) term it passes to
   * write_java0/3.
   */
  final static SymbolTerm s5 = SymbolTerm.intern("deref", 2);
  /**
   * The functors sf/1, si/1 and s/1 mark the list elements that the fourth, third and second
   * clauses skip without writing anything.
   */
  final static SymbolTerm s4 = SymbolTerm.intern("sf", 1);
  final static SymbolTerm s3 = SymbolTerm.intern("si", 1);
  final static SymbolTerm s2 = SymbolTerm.intern("s", 1);
  /**
   * The empty-list atom that the first clause matches to end the recursion.
   */
  final static SymbolTerm s1 = SymbolTerm.intern("[]");

  final static Operation write_deref_args_2_lis_3 = new PRED_write_deref_args_2_lis_3();
  final static Operation write_deref_args_2_lis_2 = new PRED_write_deref_args_2_lis_2();
  final static Operation write_deref_args_2_lis_1 = new PRED_write_deref_args_2_lis_1();
  final static Operation write_deref_args_2_lis = new PRED_write_deref_args_2_lis();
  final static Operation write_deref_args_2_var_4 = new PRED_write_deref_args_2_var_4();
  final static Operation write_deref_args_2_var_3 = new PRED_write_deref_args_2_var_3();
  final static Operation write_deref_args_2_var_2 = new PRED_write_deref_args_2_var_2();
  final static Operation write_deref_args_2_var_1 = new PRED_write_deref_args_2_var_1();
  final static Operation write_deref_args_2_var = new PRED_write_deref_args_2_var();
  final static Operation write_deref_args_2_top = new PRED_write_deref_args_2_top();
  final static Operation write_deref_args_2_5 = new PRED_write_deref_args_2_5();
  final static Operation write_deref_args_2_4 = new PRED_write_deref_args_2_4();
  final static Operation write_deref_args_2_3 = new PRED_write_deref_args_2_3();
  final static Operation write_deref_args_2_2 = new PRED_write_deref_args_2_2();
  final static Operation write_deref_args_2_1 = new PRED_write_deref_args_2_1();
  final static Operation fail_0 = Failure.FAIL_0;

  public PRED_write_deref_args_2(Term a1, Term a2, Operation cont)
  {
    arg1 = a1;
    arg2 = a2;
    this.cont = cont;
  }

  @Override
  public Operation exec(Prolog Engine)
  {
    Engine.areg1 = arg1;
    Engine.areg2 = arg2;
    Engine.cont = cont;
    return write_deref_args_2_top;
  }

}
