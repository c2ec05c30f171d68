/*
 * Closes the walk over the goals: the second argument must be the symbol
 * PRED_pickup_inline_goals_3.s1, and the first argument is unified with the third, so the
 * remaining goals pass through unchanged.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Last clause: no inline goal is picked up, and the goals are left as they are.
 */
final class PRED_pickup_inline_goals_3_3 extends Operation
{
  final public Operation exec(Prolog engine)
  {
    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;
    Term a2 = arg2.dereference();
    // A symbol must equal s1, an unbound variable is bound to it on the trail, and any other term
    // fails.
    if(a2.isSymbol()) {
      if(!a2.equals(PRED_pickup_inline_goals_3.s1))
	return engine.fail();
    } else if(a2.isVariable()) {
      ((VariableTerm) a2).bind(PRED_pickup_inline_goals_3.s1,
				      engine.trail);
    } else {
      return engine.fail();
    }
    if(!arg1.unify(arg3, engine.trail))
      return engine.fail();
    return cont;
  }
}
