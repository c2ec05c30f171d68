/*
 * Unifies the first argument register with the symbol PRED_system_predicate_1.s4, then continues
 * with engine.cont on success.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_4 extends Operation
{

  public Operation exec(Prolog engine) {
    Term a1;

    a1 = engine.areg1;
    Operation next = engine.cont;

    // Dereferencing first means the checks below see the term a bound variable points to.
    a1 = a1.dereference();
    // A bound symbol succeeds only if it equals s4, and any other non-variable term fails.
    if (a1.isSymbol()) {
      if (!a1.equals(PRED_system_predicate_1.s4))
        return engine.fail();

    } else if (a1.isVariable()) {
        ((VariableTerm) a1).bind(PRED_system_predicate_1.s4, engine.trail);
    } else {
      return engine.fail();
    }

    return next;
  }
}
