/*
 * Fails outright when IGNORE_OPS_TRUE is in the list held in the first register, because the cut
 * to level engine.B0 drops the other alternatives before fail runs. Without a match, member fails
 * and the next alternative runs.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_15_builtins$002Epl_1_1 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Operation cont = engine.cont;
    Term v = new VariableTerm(engine);
    if (!v.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    Operation op = new PRED_fail_0(cont);
    op = new PRED_$cut_1(v, op);
    return new PRED_$builtin_member_2(PRED_$dummy_15_builtins$002Epl_1.IGNORE_OPS_TRUE, a1, op);
  }
}
