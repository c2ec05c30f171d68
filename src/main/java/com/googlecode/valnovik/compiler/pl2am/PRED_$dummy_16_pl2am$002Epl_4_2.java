/*
 * Second clause: passes the first three arguments and the continuation to
 * builtin_local_predicates/3. It ignores arg4, so its answers follow any found in the first
 * clause.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_16_pl2am$002Epl_4_2 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Operation cont = engine.cont;

    // builtin_local_predicates(arg1, arg2, arg3)
    return new PRED_builtin_local_predicates_3(arg1, arg2, arg3, cont);
  }
}
