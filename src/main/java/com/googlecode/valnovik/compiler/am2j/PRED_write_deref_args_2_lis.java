/*
 * For a list as first argument, opens a choice point that runs the s/1 clause first and falls back
 * to lis_1 if it fails.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_lis extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.jtry2(PRED_write_deref_args_2.write_deref_args_2_2, PRED_write_deref_args_2.write_deref_args_2_lis_1);

    return cont;
  }

}
