/*
 * Last alternative of gen_put_list/8 for an unbound first argument: trust drops the choice point
 * and runs clause 2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_list_8_var_1 extends Operation
{
   public Operation exec(Prolog engine)
   {
      return engine.trust(PRED_gen_put_list_8.gen_put_list_8_2);
   }
}
