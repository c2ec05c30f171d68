/*
 * Clause 1 of optimize_recursive_call/3 succeeds only if a clause for the rc flag goal exists, and
 * then cuts and calls optimize_rc(arg2, arg1, arg3, []).
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_optimize_recursive_call_3_1 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    // autoVar1 holds the barrier taken at entry, so the cut drops both clause/2's remaining
    // matches and the clause-2 fallback, while the flag's body goes to a fresh, ignored variable.
    Term autoVar1 = new VariableTerm(engine);
    if (!autoVar1.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();
    return new PRED_clause_2(PRED_optimize_recursive_call_3.clauseGoal, new VariableTerm(engine), new PRED_$cut_1(autoVar1, new PRED_optimize_rc_4(arg2, arg1, arg3, PRED_optimize_recursive_call_3.nilSym, cont)));
  }
}
