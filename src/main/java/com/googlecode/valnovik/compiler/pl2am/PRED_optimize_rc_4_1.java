/*
 * Checks that Code0 is [] (binding it if unbound) and unifies Code with [], then cuts.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * First clause of optimize_rc/4: optimize_rc([], _, [], _) :- !.
 */
final class PRED_optimize_rc_4_1 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    Term arg1 = engine.areg1;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;
    Term a1 = arg1.dereference();
    if (a1.isVariable())
      ((VariableTerm) a1).bind(PRED_optimize_rc_4.s1, engine.trail);
    else if (a1 != PRED_optimize_rc_4.s1)
      return engine.fail();
    if (!PRED_optimize_rc_4.s1.unify(arg3, engine.trail))
      return engine.fail();
    // The cut drops the alternatives left for the later clauses, so an empty code list gives only
    // this answer.
    engine.neckCut();
    return cont;
  }
}
