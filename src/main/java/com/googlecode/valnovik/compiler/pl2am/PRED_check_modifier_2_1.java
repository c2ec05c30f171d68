/*
 * First clause: succeeds when the first argument unifies with '$init'/0 and the second argument
 * is, or becomes, the atom public, then commits.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_check_modifier_2_1 extends Operation
{
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Operation cont = engine.cont;

    if (!PRED_check_modifier_2.INIT_INDICATOR.unify(a1, engine.trail)) {
      return engine.fail();
    }

    // Dereferenced so a bound variable is compared by value; an unbound one is bound to public on
    // the trail, so backtracking undoes it.
    Term arg2 = a2.dereference();

    if (arg2.isSymbol()) {
      if (!arg2.equals(PRED_check_modifier_2.PUBLIC)) {
        return engine.fail();
      }
    } else if (arg2.isVariable()) {
      ((VariableTerm) arg2).bind(PRED_check_modifier_2.PUBLIC, engine.trail);
    } else {
      return engine.fail();
    }

    // Cuts back to the barrier from setB0, so clauses 2 and 3 are not retried after this answer.
    engine.neckCut();
    return cont;
  }
}
