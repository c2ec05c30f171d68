/*
 * For an unbound first argument, opens a choice point that runs the empty-list clause first, with
 * var_1 as the fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_var extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.jtry2(PRED_write_deref_args_2.write_deref_args_2_1, PRED_write_deref_args_2.write_deref_args_2_var_1);

    return cont;
  }

}
