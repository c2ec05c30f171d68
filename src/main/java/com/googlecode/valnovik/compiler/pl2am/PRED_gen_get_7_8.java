/*
 * Handles the gen_get_7 case where the first list element is an s2 pair whose second argument is
 * ground. After the split, the pair check and the cut, it runs gen_put_8 on the value. It then
 * unifies that step's code output with [s15(value, reg, first) | tail] and recurses on the tail
 * with gen_get_7. mid1 and mid2 link the accumulator pairs a2/a3 and a4/a5. The output chain is
 * a6, code, tail, a7.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$unify_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final class PRED_gen_get_7_8 extends Operation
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
    // When areg1 is an unbound variable it is bound, with trailing, to [h | t] of fresh variables;
    // other non-lists fail.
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
    // A head that is an s2 structure is read as two arguments; an unbound head is bound to a fresh
    // s2 pair; anything else fails.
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
    Term value = second.dereference();
    // A double or symbol is also ground, but clauses 6 and 7 come earlier in the retry chains and
    // cut first; a non-ground value fails here before the cut.
    if (!value.isGround())
      return engine.fail();

    Term rest = new VariableTerm(engine);
    if (!rest.unify(a6, engine.trail))
      return engine.fail();
    b0 = b0.dereference();
    if (!b0.isInteger()) throw new IllegalTypeException("integer", b0);
    engine.cut(((IntegerTerm) b0).intValue());

    VariableTerm reg = new VariableTerm(engine);
    VariableTerm mid1 = new VariableTerm(engine);
    VariableTerm mid2 = new VariableTerm(engine);
    VariableTerm code = new VariableTerm(engine);
    Term[] args = { value, reg, first };
    StructureTerm instr = new StructureTerm(PRED_gen_get_7.s15, args);

    VariableTerm tail = new VariableTerm(engine);
    ListTerm instrs = new ListTerm(instr, tail);
    PRED_gen_get_7 next = new PRED_gen_get_7(t, mid1, a3, mid2, a5, tail, a7, cont);
    PRED_$unify_2 unify = new PRED_$unify_2(code, instrs, next);
    // For a head s2(A, f(1)), gen_put_8 runs on f(1), then code is unified with [s15(f(1), reg, A)
    // | tail], and gen_get_7 handles t.
    return new PRED_gen_put_8(value, reg, a2, mid1, a4, mid2, rest, code, unify);
  }
}
