/*
 * Last alternative of gen_put_hash/4: trust removes the choice point and runs gen_put_hash_4_2.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_hash_4_var_1 extends Operation
{
   public Operation exec(Prolog engine)
   {
      return engine.trust(PRED_gen_put_hash_4.gen_put_hash_4_2);
   }
}
