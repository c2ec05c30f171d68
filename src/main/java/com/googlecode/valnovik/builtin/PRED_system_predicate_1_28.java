/*
 * Unifies the first argument register with a structure whose functor is
 * PRED_system_predicate_1.s28, then continues with engine.cont.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_system_predicate_1_28 extends Operation
{

  public Operation exec(Prolog engine) {
    Term a1;

    a1 = engine.areg1;
    Operation next = engine.cont;

    a1 = a1.dereference();
    // A bound structure matches on its functor alone, and its arguments are not inspected.
    if (a1.isStructure()) {
      if (!PRED_system_predicate_1.s28.equals(((StructureTerm) a1).functor()))
        return engine.fail();

    } else if (a1.isVariable()) {
      // An unbound variable is bound to a new s28 structure with one fresh variable argument, and
      // the binding is recorded on engine.trail.
      Term[] args = new Term[] { new VariableTerm(engine) };
        ((VariableTerm) a1).bind(new StructureTerm(PRED_system_predicate_1.s28, args), engine.trail);
    } else {
      return engine.fail();
    }

    return next;
  }
}
