/*
 * Second alternative for lists: retry keeps the choice point, runs the si/1 clause and makes lis_2
 * the next fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_lis_1 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.retry(PRED_write_deref_args_2.write_deref_args_2_3, PRED_write_deref_args_2.write_deref_args_2_lis_2);

    return cont;
  }

}
