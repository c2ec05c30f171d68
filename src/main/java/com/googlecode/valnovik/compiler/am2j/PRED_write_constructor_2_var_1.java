/*
 * Last alternative of that choice point: trust removes the choice point and runs the second
 * clause, so nothing is left to retry.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_constructor_2_var_1 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine
      .trust(PRED_write_constructor_2.write_constructor_2_2);

    return cont;
  }

}
