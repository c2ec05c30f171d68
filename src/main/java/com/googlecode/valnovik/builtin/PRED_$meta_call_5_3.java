package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * Matches the atom s1, the cut: it cuts back to the height in the third register. In the
 * condition of an if-then-else that register holds no, and the cut removes nothing.
 */
final class PRED_$meta_call_5_3 extends Operation
{
  @Override
  public Operation exec(Prolog engine)
  {
    Term a1 = engine.areg1;
    Term a3 = engine.areg3;
    Operation cont = engine.cont;
    // Only the atom s1 matches. An unbound goal is bound to s1, and other atoms fail.
    if ((a1 = a1.dereference()).isSymbol()) {
      if(!a1.equals(PRED_$meta_call_5.s1))
        return engine.fail();
    } else
      if (a1.isVariable())
        ((VariableTerm)a1).bind(PRED_$meta_call_5.s1, engine.trail);
      else
        return engine.fail();
    // Commits first, so the cut below also removes this predicate's own choice point.
    engine.neckCut();
    // A non-integer third register skips the cut, and the clause then simply succeeds.
    if ((a3 = a3.dereference()).isInteger())
      engine.cut(((IntegerTerm)a3).intValue());
    return cont;
  }
}
