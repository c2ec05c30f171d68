/*
 * First branch: checks that the table in a2 contains the key a1. After a hit, it cuts to the saved
 * B0 so the other branch is not tried.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_10_builtins$002Epl_3_1 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Term a2 = engine.areg2;
    final Term a3 = engine.areg3;
    final Operation cont = engine.cont;
    // The fresh variable holds B0 for the cut that follows the key check.
    Term v = new VariableTerm(engine);
    if (!v.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    Operation op = new PRED_$cut_1(v, cont);
    return new PRED_hash_contains_key_2(a2, a1, op);
  }
}
