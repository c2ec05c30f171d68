/*
 * Next alternative for an unbound first argument: retry runs the s/1 clause and makes var_2 the
 * fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_var_1 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.retry(PRED_write_deref_args_2.write_deref_args_2_2, PRED_write_deref_args_2.write_deref_args_2_var_2);

    return cont;
  }

}
