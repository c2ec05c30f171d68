/*
 * Next alternative for an unbound first argument: retry runs the sf/1 clause, with var_4 as the
 * remaining fallback.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_var_3 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.retry(PRED_write_deref_args_2.write_deref_args_2_4, PRED_write_deref_args_2.write_deref_args_2_var_4);

    return cont;
  }

}
