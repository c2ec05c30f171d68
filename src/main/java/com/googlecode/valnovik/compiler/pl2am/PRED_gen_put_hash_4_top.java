/*
 * Sets B0 as the cut barrier, then dispatches on areg1: the var target tries both clauses, one
 * slot goes to clause 1, the last to clause 2, and the rest fail.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_hash_4_top extends Operation
{
   public Operation exec(Prolog engine)
   {
      engine.setB0();
      return engine.switch_on_term(
         PRED_gen_put_hash_4.gen_put_hash_4_var,
         PRED_gen_put_hash_4.fail_0,
         PRED_gen_put_hash_4.fail_0,
         PRED_gen_put_hash_4.gen_put_hash_4_1,
         PRED_gen_put_hash_4.fail_0,
         PRED_gen_put_hash_4.gen_put_hash_4_2);
   }
}
