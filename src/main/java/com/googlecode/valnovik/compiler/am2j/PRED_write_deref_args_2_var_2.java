/*
 * Next alternative for an unbound first argument: retry runs the si/1 clause and keeps var_3 as
 * the fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_var_2 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.retry(PRED_write_deref_args_2.write_deref_args_2_3, PRED_write_deref_args_2.write_deref_args_2_var_3);

    return cont;
  }

}
