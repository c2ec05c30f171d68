/*
 * Clause 1 of conj_to_list/2. It matches the second argument to [A] before the var(A) test, then
 * cuts.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * An unbound goal is one element; the cut keeps clauses 2 and 3 from binding it to a conjunction.
 */
final class PRED_conj_to_list_2_1 extends Operation
{
  /* conj_to_list(A,[A]) :-
   *   var(A),
   *   !.
   */
  @Override public Operation exec(Prolog engine)
    {
      Term a0 = engine.areg1;
      Term a1 = engine.areg2;
      Operation cont = engine.cont;
      Term x;
      // Only a list or an unbound variable can match [A]; any other term fails.
      x = a1.dereference();
      if (x.isList()) {
        if (!a0.unify(((ListTerm) x).car(), engine.trail)) return engine.fail();
        // The tail must be [], so a list of two or more elements fails.
        if (!PRED_conj_to_list_2.s9.unify(((ListTerm) x).cdr(), engine.trail)) return engine.fail();
      } else if (x.isVariable()) {
        ((VariableTerm) x).bind(new ListTerm(a0, PRED_conj_to_list_2.s9), engine.trail);
      } else {
        return engine.fail();
      }
      // The var test runs after the bindings above, and a failure here lets the trail undo them.
      if (!a0.dereference().isVariable()) return engine.fail();
      // Removes this call's remaining alternatives, so backtracking never reaches clauses 2 or 3.
      engine.neckCut();
      return cont;
    }
}
