/*
 * First clause of the one-argument predicate. If clause/2 finds a clause for the module-qualified
 * package_name head, the cut and fail make the whole call fail. If clause/2 finds nothing, clause
 * _2 runs.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.builtin.PRED_fail_0;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_$dummy_0_pl2am$002Epl_1_1 extends Operation
{
  // First clause: clause(moduleTerm, A1), !, fail.
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Operation cont = engine.cont;
    Term x = new VariableTerm(engine);

    // remember the choice point for the cut
    if (! x.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();
    // The goals are chained from last to first: fail is built first so the cut can continue into
    // it, and clause/2 continues into the cut, so clause/2 runs first.
    Operation r5 = new PRED_fail_0(cont);
    Operation r3 = new PRED_$cut_1(x, r5);
    Operation r1 = new PRED_clause_2(PRED_$dummy_0_pl2am$002Epl_1.moduleTerm, a1, r3);
    return r1;
  }
}
