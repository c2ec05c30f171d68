/*
 * Other branch: reads the value stored under the atom var in table a2 into a3. It then puts that
 * same value into the table under key a1.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_10_builtins$002Epl_3_2 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Term a2 = engine.areg2;
    final Term a3 = engine.areg3;
    final Operation cont = engine.cont;
    Operation op = new PRED_hash_put_3(a2, a1, a3, cont);
    return new PRED_hash_get_3(a2, PRED_$dummy_10_builtins$002Epl_3.VAR, a3, op);
  }
}
