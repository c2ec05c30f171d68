/*
 * Opens a choice point that runs the first clause now and, if that clause fails, resumes at
 * write_constructor_2_var_1.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_constructor_2_var extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.jtry2(PRED_write_constructor_2.write_constructor_2_1, PRED_write_constructor_2.write_constructor_2_var_1);

    return cont;
  }

}
