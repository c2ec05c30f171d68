/*
 * Third clause: a list is flattened in two steps. First its head goes into Out up to a fresh
 * middle tail t2, then the rest runs from t2 to Tail.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_flatten_code_3_3 extends Operation {
  @Override
  public Operation exec(Prolog engine) {
    Term r1 = engine.areg1;
    Term r2 = engine.areg2;
    Term r3 = engine.areg3;
    Operation cont = engine.cont;
    Term arg1, cdr;
    Term first = r1.dereference();
    if (first.isList()) {
      Term[] t3 = { ((ListTerm) first).car(), ((ListTerm) first).cdr() };
      arg1 = t3[0];
      cdr = t3[1];
    } else if (first.isVariable()) {
      arg1 = new VariableTerm(engine);
      cdr = new VariableTerm(engine);
      ((VariableTerm) first).bind(new ListTerm(arg1, cdr), engine.trail);
    } else
      return engine.fail();
    // Commits the call. Any list that gets this far always takes this clause, so the remaining
    // alternatives are dropped.
    engine.neckCut();
    Term t2 = new VariableTerm(engine);
    // The rest of the list is wrapped as the continuation, so it runs only after the head is done.
    // t2 joins the two halves.
    Operation next = new PRED_flatten_code_3(cdr, t2, r3, cont);
    engine.areg1 = arg1;
    engine.areg2 = r2;
    engine.areg3 = t2;
    engine.cont = next;
    return PRED_flatten_code_3.flatten_code_3_top;
  }
}
