/*
 * Other branch: proceeds only when a2 dereferences to an unbound variable, which it stores under
 * key a1 in table a3. Any bound a2 fails.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final
class PRED_$dummy_11_builtins$002Epl_4_2 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Term a2 = engine.areg2;
    final Term a3 = engine.areg3;
    final Term a4 = engine.areg4;
    final Operation cont = engine.cont;
    Term v = a2.dereference();
    if (!v.isVariable()) {
      return engine.fail();
    }
    return new PRED_hash_put_3(a3, a1, v, cont);
  }
}
