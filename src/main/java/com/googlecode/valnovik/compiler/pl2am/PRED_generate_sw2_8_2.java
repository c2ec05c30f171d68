/*
 * Implements the second clause of generate_sw2_8. It requires a4 to be +(a2, a3) and makes a6
 * equal to a5 with ','(+(a2, a3), a1) added at the front. It also makes a7 a list headed by
 * :(+(a2, a3), []), then calls generate_tries on a1 and the tail of a7. Each argument is matched
 * if bound and built if unbound.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_generate_sw2_8_2 extends Operation {
  PRED_generate_sw2_8_2() {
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
    Term t1,t2;
    // Each block below dereferences one term. It either checks a bound value's functor and unifies
    // its arguments, or binds an unbound variable to a newly built value; any other kind of term
    // fails at once.
    deref = a4.dereference();
    if (deref.isStructure()) {
      if (!PRED_generate_sw2_8.s2.equals(((StructureTerm) deref).functor())) return engine.fail();
      args = ((StructureTerm) deref).args();
      if (!a2.unify(args[0], engine.trail)) return engine.fail();
      if (!a3.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      args = new Term[2];
      args[0] = a2;
      args[1] = a3;
      ((VariableTerm) deref).bind((new StructureTerm(PRED_generate_sw2_8.s2, args)), engine.trail);
    } else return engine.fail();
    // a6 must be [E | a5], with E left in t1. If a6 is unbound, it becomes [E | a5] with a fresh
    // E, and the next blocks bind E to ','(+(a2, a3), a1).
    deref = a6.dereference();
    if (deref.isList()) {
      args = new Term[2];
      args[0] = ((ListTerm) deref).car();
      args[1] = ((ListTerm) deref).cdr();
      t1 = args[0];
      if (!a5.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      t1 = new VariableTerm(engine);
      ((VariableTerm) deref).bind(new ListTerm(t1, a5), engine.trail);
    } else return engine.fail();
    // E must be ','(K, a1), and K moves into t1 so the next block can require it to be +(a2, a3).
    deref = t1.dereference();
    if (deref.isStructure()) {
      if (!PRED_generate_sw2_8.s1.equals(((StructureTerm) deref).functor())) return engine.fail();
      args = ((StructureTerm) deref).args();
      t1 = args[0];
      if (!a1.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      t1 = new VariableTerm(engine);
      args = new Term[2];
      args[0] = t1;
      args[1] = a1;
      ((VariableTerm) deref).bind((new StructureTerm(PRED_generate_sw2_8.s1, args)), engine.trail);
    } else return engine.fail();
    // K is matched against a newly built +(a2, a3). It is a different structure from the one bound
    // to a4, but the two are equal under unification.
    deref = t1.dereference();
    if (deref.isStructure()) {
      if (!PRED_generate_sw2_8.s2.equals(((StructureTerm) deref).functor())) return engine.fail();
      args = ((StructureTerm) deref).args();
      if (!a2.unify(args[0], engine.trail)) return engine.fail();
      if (!a3.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      args = new Term[2];
      args[0] = a2;
      args[1] = a3;
      ((VariableTerm) deref).bind((new StructureTerm(PRED_generate_sw2_8.s2, args)), engine.trail);
    } else return engine.fail();
    // a7 must be a non-empty list, either bound or built here. Its head goes to t1 and its tail to
    // t2, which becomes the second argument of generate_tries.
    deref = a7.dereference();
    if (deref.isList()) {
      args = new Term[2];
      args[0] = ((ListTerm) deref).car();
      args[1] = ((ListTerm) deref).cdr();
      t1 = args[0];
      t2 = args[1];
    } else if (deref.isVariable()) {
      t1 = new VariableTerm(engine);
      t2 = new VariableTerm(engine);
      ((VariableTerm) deref).bind(new ListTerm(t1, t2), engine.trail);
    } else return engine.fail();
    // The head must be :(P, []); P moves into t1, and the second argument must unify with the atom
    // [].
    deref = t1.dereference();
    if (deref.isStructure()) {
      if (!PRED_generate_sw2_8.s3.equals(((StructureTerm) deref).functor())) return engine.fail();
      args = ((StructureTerm) deref).args();
      t1 = args[0];
      if (!PRED_generate_sw2_8.s4.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      t1 = new VariableTerm(engine);
      args = new Term[2];
      args[0] = t1;
      args[1] = PRED_generate_sw2_8.s4;
      ((VariableTerm) deref).bind((new StructureTerm(PRED_generate_sw2_8.s3, args)), engine.trail);
    } else return engine.fail();
    // P must also be +(a2, a3), so a4, the key in a6's new entry and the key in a7's head all
    // denote the same pair.
    deref = t1.dereference();
    if (deref.isStructure()) {
      if (!PRED_generate_sw2_8.s2.equals(((StructureTerm) deref).functor())) return engine.fail();
      args = ((StructureTerm) deref).args();
      if (!a2.unify(args[0], engine.trail)) return engine.fail();
      if (!a3.unify(args[1], engine.trail)) return engine.fail();
    } else if (deref.isVariable()) {
      args = new Term[2];
      args[0] = a2;
      args[1] = a3;
      ((VariableTerm) deref).bind((new StructureTerm(PRED_generate_sw2_8.s2, args)), engine.trail);
    } else return engine.fail();
    // generate_tries(a1, t2, a8) is the only body goal and runs with the caller's continuation.
    // Here t2 is what remains of a7 after its :(+(a2, a3), []) head.
    next = new PRED_generate_tries_3(a1, t2, a8, next);
    return next;
  }
}
