/*
 * Final alternative for lists: trust removes the choice point before running the general clause,
 * so that clause leaves none behind.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_lis_3 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine
      .trust(PRED_write_deref_args_2.write_deref_args_2_5);

    return cont;
  }

}
