/*
 * First clause: builds Module:meta_predicates(arg1,arg2,arg3) and calls the clause/2 builtin with
 * arg4 as the body. Each matching stored clause binds the arguments and runs cont.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;

final class PRED_$dummy_16_pl2am$002Epl_4_1 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Term arg4 = engine.areg4;
    Operation cont = engine.cont;

    // clause(Module:meta_predicates(arg1,arg2,arg3), arg4)
    Term[] t1 = new Term[3];
    t1[0] = arg1;
    t1[1] = arg2;
    t1[2] = arg3;
    Term g1 = new StructureTerm(PRED_$dummy_16_pl2am$002Epl_4.META_PREDICATES, t1);
    Term[] t0 = new Term[2];
    t0[0] = PRED_$dummy_16_pl2am$002Epl_4.MODULE;
    t0[1] = g1;
    Term g0 = new StructureTerm(PRED_$dummy_16_pl2am$002Epl_4.COLON, t0);

    // Returning the builtin with cont as its continuation leaves this predicate's choice point in
    // place. When clause/2 has no more matches, backtracking moves to the second clause.
    return new PRED_clause_2(g0, arg4, cont);
  }
}
