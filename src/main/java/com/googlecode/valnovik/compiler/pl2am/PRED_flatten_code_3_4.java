/*
 * Last clause, with no cut: any term X is emitted as a single item, so Out must be [X|Tail].
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_flatten_code_3_4 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    Term r1 = engine.areg1;
    Term r2 = engine.areg2;
    Term r3 = engine.areg3;
    Operation cont = engine.cont;
    Term arg2;
    Term second = r2.dereference();
    // If Out is already a list, its head is unified with X, and its rest is checked against Tail
    // below.
    if (second.isList()) {
      Term car = ((ListTerm) second).car();
      arg2 = ((ListTerm) second).cdr();
      if (!r1.unify(car, engine.trail))
        return engine.fail();
    } else if (second.isVariable()) {
      arg2 = new VariableTerm(engine);
      Term t3 = new ListTerm(r1, arg2);
      ((VariableTerm) second).bind(t3, engine.trail);
    } else
      return engine.fail();
    // For example, X = a and Tail = T give Out = [a|T].
    if (!arg2.unify(r3, engine.trail))
      return engine.fail();
    return cont;
  }
}
