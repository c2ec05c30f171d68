/*
 * Used when the first list is unbound: it tries the [] clause first and keeps the list clause as
 * its alternative.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;

final
class PRED_gen_put_args_8_var extends Operation {
  public
  Operation exec(Prolog engine) {
    return engine.jtry8(PRED_gen_put_args_8.gen_put_args_8_1,
		    PRED_gen_put_args_8.gen_put_args_8_var_1);
  }
}
