/*
 * Entry goal for pickup_inline_goals/3, which stores three arguments and a continuation. When run,
 * it copies them into the engine registers and jumps to a clause chain chosen by the kind of the
 * first argument. The static operations form a dispatch table shared by every call.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_pickup_inline_goals_3 extends Predicate.P3
{
  /**
   * The empty-list atom, which clause 1 requires of all three arguments.
   */
  final static SymbolTerm s1 = SymbolTerm.intern("[]");

  final static Operation pickup_inline_goals_3_var = new PRED_pickup_inline_goals_3_var();
  final static Operation pickup_inline_goals_3_var_1 = new PRED_pickup_inline_goals_3_var_1();
  final static Operation pickup_inline_goals_3_var_2 = new PRED_pickup_inline_goals_3_var_2();
  final static Operation pickup_inline_goals_3_con = new PRED_pickup_inline_goals_3_con();
  final static Operation pickup_inline_goals_3_con_1 = new PRED_pickup_inline_goals_3_con_1();
  final static Operation pickup_inline_goals_3_lis = new PRED_pickup_inline_goals_3_lis();
  final static Operation pickup_inline_goals_3_lis_1 = new PRED_pickup_inline_goals_3_lis_1();
  final static Operation pickup_inline_goals_3_1 = new PRED_pickup_inline_goals_3_1();
  final static Operation pickup_inline_goals_3_2 = new PRED_pickup_inline_goals_3_2();
  final static Operation pickup_inline_goals_3_3 = new PRED_pickup_inline_goals_3_3();

  public PRED_pickup_inline_goals_3(Term a1, Term a2, Term a3, Operation p4)
  {
    arg1 = a1;
    arg2 = a2;
    arg3 = a3;
    cont = p4;
  }

  final public Operation exec(Prolog engine)
  {
    engine.areg1 = arg1;
    engine.areg2 = arg2;
    engine.areg3 = arg3;
    engine.cont = cont;

    engine.setB0();
    // Unbound, constant and list first arguments go to their own try chains, while integers,
    // floats and structures can only match clause 3, so they go straight to it.
    return engine.switch_on_term(pickup_inline_goals_3_var, pickup_inline_goals_3_3, pickup_inline_goals_3_3, pickup_inline_goals_3_con, pickup_inline_goals_3_3, pickup_inline_goals_3_lis);
  }
}
