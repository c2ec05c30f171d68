/*
 * Third alternative for lists: runs the sf/1 clause, with lis_3 as the fallback if it fails before
 * its cut.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final 
class PRED_write_deref_args_2_lis_2 extends Operation
{

  @Override
  public Operation exec(Prolog Engine)
  {

    Operation cont = Engine.retry(PRED_write_deref_args_2.write_deref_args_2_4, PRED_write_deref_args_2.write_deref_args_2_lis_3);

    return cont;
  }

}
