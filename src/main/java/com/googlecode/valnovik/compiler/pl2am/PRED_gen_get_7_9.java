/*
 * Handles the gen_get_7 case where the s2 pair's second argument is a list cell [head | tail].
 * After the cut it makes a6 start with s16(first). It runs gen_unify_8 on [head, tail | s1] to
 * produce gets, walks gets with an inner gen_get_7, and then runs gen_get_7 on the rest of areg1.
 * The accumulators thread a2, mid1, mid3, a3 and a4, mid2, mid4, a5. The output runs restTail,
 * code1, code2, a7.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_gen_get_7_9 extends Operation
{
  @Override
  public Operation exec(Prolog engine) {
    Term a1 = engine.areg1;
    Term a2 = engine.areg2;
    Term a3 = engine.areg3;
    Term a4 = engine.areg4;
    Term a5 = engine.areg5;
    Term a6 = engine.areg6;
    Term a7 = engine.areg7;
    Operation cont = engine.cont;

    final Term h, t;
    a1 = a1.dereference();
    if (a1.isList()) {
      h = ((ListTerm) a1).car();
      t = ((ListTerm) a1).cdr();
    } else if (a1.isVariable()) {
      h = new VariableTerm(engine);
      t = new VariableTerm(engine);
      ((VariableTerm) a1).bind(new ListTerm(h, t), engine.trail);
    } else {
      return engine.fail();
    }

    final Term first, second;
    Term pair = h.dereference();
    if (pair.isStructure()) {
      if (!PRED_gen_get_7.s2.equals(((StructureTerm) pair).functor()))
        return engine.fail();
      Term[] args = ((StructureTerm) pair).args();
      first = args[0];
      second = args[1];
    } else if (pair.isVariable()) {
      first = new VariableTerm(engine);
      second = new VariableTerm(engine);
      Term[] args = { first, second };
      ((VariableTerm) pair).bind(new StructureTerm(PRED_gen_get_7.s2, args),
                                 engine.trail);
    } else {
      return engine.fail();
    }

    // remember the choice point to cut back to
    Term b0 = new VariableTerm(engine);
    if (!b0.unify(new IntegerTerm(engine.B0), engine.trail))
      return engine.fail();
    VariableTerm head = new VariableTerm(engine);
    VariableTerm tail = new VariableTerm(engine);
    // Unifying rather than testing means an unbound second argument is bound to a new list cell; a
    // non-list second argument fails before the cut.
    if (!second.unify(new ListTerm(head, tail), engine.trail))
      return engine.fail();

    Term rest = new VariableTerm(engine);
    if (!rest.unify(a6, engine.trail))
      return engine.fail();
    b0 = b0.dereference();
    if (!b0.isInteger()) throw new IllegalTypeException("integer", b0);
    engine.cut(((IntegerTerm) b0).intValue());

    Term[] args = { first };
    StructureTerm instr = new StructureTerm(PRED_gen_get_7.s16, args);
    VariableTerm restTail = new VariableTerm(engine);
    // This comes after the cut, so if a6 cannot begin with s16(first) the call fails instead of
    // trying a later clause.
    if (!rest.unify(new ListTerm(instr, restTail), engine.trail))
      return engine.fail();

    ListTerm tailList = new ListTerm(tail, PRED_gen_get_7.s1);
    ListTerm terms = new ListTerm(head, tailList);
    VariableTerm gets = new VariableTerm(engine);
    VariableTerm mid1 = new VariableTerm(engine);
    VariableTerm mid2 = new VariableTerm(engine);
    VariableTerm code1 = new VariableTerm(engine);
    VariableTerm mid3 = new VariableTerm(engine);
    VariableTerm mid4 = new VariableTerm(engine);
    VariableTerm code2 = new VariableTerm(engine);
    // The operations are built innermost first: next continues to cont, inner to next, and
    // gen_unify_8 to inner, so they run in the order gen_unify_8, inner, next.
    PRED_gen_get_7 next = new PRED_gen_get_7(t, mid3, a3, mid4, a5, code2, a7, cont);
    PRED_gen_get_7 inner = new PRED_gen_get_7(gets, mid1, mid3, mid2, mid4, code1, code2,
                                              next);
    // For second = [x | R], terms is [x, R | s1], and gen_unify_8 fills gets, which inner then
    // processes with the mid accumulators.
    return new PRED_gen_unify_8(terms, gets, a2, mid1, a4, mid2, restTail, code1, inner);
  }
}
