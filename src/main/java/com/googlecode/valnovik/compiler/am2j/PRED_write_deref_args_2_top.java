/*
 * Entry point of every call and of each recursion. setB0 records the choice point that neckCut
 * later cuts back to, then switch_on_term picks the clause chain by the kind of the first
 * argument.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_top extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {
    Engine.setB0();
    Operation cont = Engine.switch_on_term(PRED_write_deref_args_2.write_deref_args_2_var, PRED_write_deref_args_2.fail_0, PRED_write_deref_args_2.fail_0, PRED_write_deref_args_2.write_deref_args_2_1, PRED_write_deref_args_2.fail_0, PRED_write_deref_args_2.write_deref_args_2_lis);

    return cont;
  }

}
