/*
 * Implements one clause of generate_sw1_8, reading its operands from the engine's eight argument
 * registers. The first argument must be a list whose tail unifies with the constant s1, and the
 * fifth and sixth arguments must unify. The clause then commits with a neck cut, unifies the list
 * head with [a4|_] and unifies the eighth argument with the seventh before returning the saved
 * continuation.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_generate_sw1_8_2 extends Operation {
  PRED_generate_sw1_8_2() {
  }

  @Override
  public Operation exec(final Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Term a7 = engine.areg7;
    Term a8 = engine.areg8;
    Operation next = engine.cont;
    Term deref, args[];
    Term head;
    deref = a1.dereference();
    // A bound list yields its head and requires its tail to match s1. An unbound variable is bound
    // to a fresh [Head|s1]. Any other term fails the clause before the cut is reached, so later
    // clauses can still run.
    if (deref.isList()) {
      args = new Term[2];
      args[0] = ((ListTerm) deref).car();
      args[1] = ((ListTerm) deref).cdr();
      head = args[0];
      if (!PRED_generate_sw1_8.s1.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      head = new VariableTerm(engine);
      ((VariableTerm) deref).bind(new ListTerm(head, PRED_generate_sw1_8.s1), engine.trail);
    } else return engine.fail();
    if (!a5.unify(a6, engine.trail)) return engine.fail();
    // The cut comes after the two head checks, so a mismatch in a1, a5 or a6 still lets the
    // remaining clauses be tried, while a failure in the body below does not.
    engine.neckCut();
    if (!head.unify(new ListTerm(a4, new VariableTerm(engine)), engine.trail)) return engine.fail();
    if (!a8.unify(a7, engine.trail)) return engine.fail();
    return next;
  }
}
