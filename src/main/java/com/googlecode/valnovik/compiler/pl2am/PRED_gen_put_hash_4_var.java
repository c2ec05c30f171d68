/*
 * For an unbound first argument, jtry4 saves four registers, runs clause 1 and leaves
 * gen_put_hash_4_var_1 as alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_hash_4_var extends Operation
{
   public Operation exec(Prolog engine)
   {
      return engine.jtry4(
         PRED_gen_put_hash_4.gen_put_hash_4_1,
         PRED_gen_put_hash_4.gen_put_hash_4_var_1);
   }
}
