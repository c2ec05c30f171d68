/*
 * Clause 1 of pickup_inline_goals/3 matches only when all three arguments are [], and then it
 * commits.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_pickup_inline_goals_3_1 extends Operation
{
  final public Operation exec(Prolog engine)
  {

    Term arg1 = engine.areg1;
    Term arg2 = engine.areg2;
    Term arg3 = engine.areg3;
    Operation cont = engine.cont;

    Term a1 = arg1.dereference();

    // Each argument is handled the same way: a symbol must be exactly [], an unbound variable is
    // bound to [] on the trail so that backtracking restores it, and anything else fails,
    // including a non-empty list.
    if(a1.isSymbol()) {
      if(!a1.equals(PRED_pickup_inline_goals_3.s1))
	return engine.fail();
    } else if(a1.isVariable()) {
      ((VariableTerm) a1).bind(PRED_pickup_inline_goals_3.s1,
				      engine.trail);
    } else {
      return engine.fail();
    }

    Term a2 = arg2.dereference();

    if(a2.isSymbol()) {
      if(!a2.equals(PRED_pickup_inline_goals_3.s1))
	return engine.fail();
    } else if(a2.isVariable()) {
      ((VariableTerm) a2).bind(PRED_pickup_inline_goals_3.s1,
				      engine.trail);
    } else {
      return engine.fail();
    }

    Term a3 = arg3.dereference();

    if(a3.isSymbol()) {
      if(!a3.equals(PRED_pickup_inline_goals_3.s1))
	return engine.fail();
    } else if(a3.isVariable()) {
      ((VariableTerm) a3).bind(PRED_pickup_inline_goals_3.s1,
				      engine.trail);
    } else {
      return engine.fail();
    }
    // neckCut removes the remaining clause alternatives for this call, so ([], [], []) yields
    // exactly one answer.
    engine.neckCut();
    return cont;
  }
}
