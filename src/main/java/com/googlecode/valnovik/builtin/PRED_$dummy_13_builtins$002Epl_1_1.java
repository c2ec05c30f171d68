/*
 * First branch: runs $parse_tokens_is_post_in_op_1 on a1, then cuts to B0 and fails. A successful
 * check thus leaves nothing to retry.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_13_builtins$002Epl_1_1 extends Operation {

  public Operation exec(Prolog engine) {
    final Term a1 = engine.areg1;
    final Operation cont = engine.cont;
    // The fresh variable is bound to B0 so the later cut knows which choicepoint level to return
    // to.
    Term v = new VariableTerm(engine);
    if (!v.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    Operation op = new PRED_fail_0(cont);
    op = new PRED_$cut_1(v, op);
    return new PRED_$parse_tokens_is_post_in_op_1(a1, op);
  }
}
