/*
 * First branch: if table a3 holds key a1, it cuts to B0, fetches that key's value into a4, and
 * runs $equality_of_term_2 on a2 and a4.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_11_builtins$002Epl_4_1 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Term a2 = engine.areg2;
    final Term a3 = engine.areg3;
    final Term a4 = engine.areg4;
    final Operation cont = engine.cont;
    Term v = new VariableTerm(engine);
    if (!v.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    // The cut sits between the key check and the get. A missing key leaves the alternative open,
    // while a present key commits, so a failing comparison does not fall back to inserting.
    Operation op = new PRED_$equality_of_term_2(a2, a4, cont);
    op = new PRED_hash_get_3(a3, a1, a4, op);
    op = new PRED_$cut_1(v, op);
    return new PRED_hash_contains_key_2(a3, a1, op);
  }
}
