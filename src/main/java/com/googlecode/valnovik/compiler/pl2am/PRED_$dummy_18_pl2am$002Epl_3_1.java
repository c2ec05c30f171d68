/*
 * First clause: calls clause/2 on Module:dynamic_predicates(arg1,arg2) with body arg3. On the
 * first match it cuts back to B0 and fails, so no later clause runs. With no match, clause/2 fails
 * and the second clause runs.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$dummy_18_pl2am$002Epl_3_1 extends Operation {
  public Operation exec(Prolog engine) {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    // remember the choice point to cut back to
    Term b0 = new VariableTerm(engine);
    // b0 carries the recorded B0 into the cut, which then discards both clause/2's remaining
    // matches and the second clause.
    if ( ! b0.unify(new IntegerTerm(engine.B0), engine.trail)) {
      return engine.fail();
    }
    // clause(Module:dynamic_predicates(arg1,arg2), arg3), !, fail
    Term[] t1 = new Term[2];
    t1[0] = arg1;
    t1[1] = arg2;
    Term g1 = new StructureTerm(PRED_$dummy_18_pl2am$002Epl_3.DYNAMIC_PREDICATES, t1);
    Term[] t0 = new Term[2];
    t0[0] = PRED_$dummy_18_pl2am$002Epl_3.MODULE;
    t0[1] = g1;
    Term g0 = new StructureTerm(PRED_$dummy_18_pl2am$002Epl_3.COLON, t0);

    // The continuations are built backwards: clause/2 runs first, then the cut, then fail. Because
    // fail comes last, cont is never reached on this path.
    Operation n0 = new PRED_fail_0(cont);
    Operation n1 = new PRED_$cut_1(b0, n0);
    return new PRED_clause_2(g0, arg3, n1);
  }
}
